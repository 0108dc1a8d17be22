package app.gamepad.ui;

/**
 * Stores both modules and adds no behaviour of its own.
 */
public final class ComponentHolder implements MainActivityInjector, V4.a_2, Y4.a_2 {
    public final AppModule mainComponent;
    public final ServiceModule navComponent;

    public ComponentHolder(AppModule appModule, ServiceModule serviceModule) {
        this.mainComponent = appModule;
        this.navComponent = serviceModule;
    }
}
