package app.gamepad.ui;

import Z4.a_2;

public final class ServiceModule implements W4.a_2, W4.e_2, Y4.a_2 {
    public final AppModule parent;
    public final a5.a_2 clientProvider;
    public final ServiceModule self = this;

    public ServiceModule(AppModule appModule) {
        this.parent = appModule;
        // ClientFactory builds a new object on each get(), and it is wrapped here once.
        this.clientProvider = a_2.a(new ClientFactory());
    }
}
