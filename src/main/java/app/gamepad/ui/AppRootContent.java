package app.gamepad.ui;

import com.lanmedex.wxgamepad.MainActivity;

/**
 * Root content that wraps AppScaffoldContent in the scaffold call below.
 */
public final class AppRootContent implements n5.e_2 {
    public final e2.F_2 navController;
    public final MainActivity activity;

    public AppRootContent(e2.F_2 navController, MainActivity activity) {
        this.navController = navController;
        this.activity = activity;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        k0.p_2 composer = (k0.p_2) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.x()) {
            composer.L();
        } else {
            i0.O_2.b(androidx.compose.foundation.layout.b_2.b, null, null, null, null, 0, 0L, 0L, null,
                    s0.b_2.c(1462338789, new AppScaffoldContent(navController, activity), composer), composer, 805306374);
        }
        return b5.x_2.a;
    }
}
