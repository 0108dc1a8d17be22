package app.gamepad.ui;

/**
 * Hilt's WxGamePad injector: WxGamePad has no injected fields, so it has no method.
 */
public interface ApplicationInjector {
}
