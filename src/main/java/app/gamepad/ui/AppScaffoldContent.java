package app.gamepad.ui;

import com.lanmedex.wxgamepad.MainActivity;

import k3.y6;

/**
 * Scaffold body that hosts navigation, starting at GamePadScreenRoute.
 */
public final class AppScaffoldContent implements n5.f_2 {
    public final e2.F_2 navController;
    public final MainActivity activity;

    public AppScaffoldContent(e2.F_2 navController, MainActivity activity) {
        this.navController = navController;
        this.activity = activity;
    }

    @Override
    public final Object j(Object obj, Object obj2, Object obj3) {
        Z.H_2 innerPadding = (Z.H_2) obj;
        k0.p_2 composer = (k0.p_2) obj2;
        int changed = ((Number) obj3).intValue();
        o5.h.f("innerPadding", innerPadding);
        // Skips only when (changed & 81) == 16 and composer.x() is true.
        if ((changed & 81) == 16 && composer.x()) {
            composer.L();
        } else {
            GamePadScreenRoute route = GamePadScreenRoute.INSTANCE;
            MainActivity mainActivityObj = this.activity;
            e2.F_2 navController = this.navController;
            // The start destination is GamePadScreenRoute.INSTANCE. The graph builder receives
            // both the activity and the controller.
            y6.b(navController, route, null, null, null, null, null, null, null, null, null, new NavHostContent(mainActivityObj, 2, navController), composer, 56, 0);
        }
        return b5.x_2.a;
    }
}
