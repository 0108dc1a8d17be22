package app.gamepad.ui;

/**
 * Hilt's MainActivity injector: MainActivityInitializer fills the fields from ComponentHolder.
 */
public interface MainActivityInjector {
}
