package app.gamepad.ui;

import F2.k_2;

public final class AppModule implements ApplicationInjector, W4.c_2, Y4.a_2 {
    public final k_2 appModule;
    public final a5.a_2 connectionViewModel;
    public final a5.a_2 gamePadViewModel;
    public final a5.a_2 scanViewModel;
    public final a5.a_2 repository;
    public final a5.a_2 webSocketClient;
    public final a5.a_2 preferences;
    public final AppModule self = this;

    public AppModule(k_2 contextModule) {
        this.appModule = contextModule;
        // Each binding wraps a SwitchingProvider whose second argument selects what it builds. The
        // indices do not follow field order: connection is 1, gamepad 0, scan 2, repository 4,
        // socket client 5 and preferences 3. Each field is tied to its index, not to its position.
        this.connectionViewModel = Z4.a_2.a(new SwitchingProvider(this, 1, 0));
        this.gamePadViewModel = Z4.a_2.a(new SwitchingProvider(this, 0, 0));
        this.scanViewModel = Z4.a_2.a(new SwitchingProvider(this, 2, 0));
        this.repository = Z4.a_2.a(new SwitchingProvider(this, 4, 0));
        this.webSocketClient = Z4.a_2.a(new SwitchingProvider(this, 5, 0));
        this.preferences = Z4.a_2.a(new SwitchingProvider(this, 3, 0));
    }
}
