package app.gamepad.ui;

import com.lanmedex.wxgamepad.ConnectionViewModel;
import com.lanmedex.wxgamepad.GamePadViewModel;
import com.lanmedex.wxgamepad.MainActivity;

import app.gamepad.screen.GamePadScreenKt;
import app.gamepad.screen.QrScannerScreen;

/**
 * A single class serves both destinations. A destinationId of 0 shows the gamepad screen, and any
 * other value shows the QR scanner screen.
 */
public final class NavDestinationContent implements n5.g_2 {
    public final int destinationId;
    public final MainActivity activity;
    public final e2.F_2 navController;

    public NavDestinationContent(MainActivity activity, e2.F_2 navController, int destinationId) {
        this.destinationId = destinationId;
        this.activity = activity;
        this.navController = navController;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (destinationId) {
            case 0:
                {
                    T.l_2 composable = (T.l_2) obj;
                    e2.k_2 it = (e2.k_2) obj2;
                    k0.p_2 composer = (k0.p_2) obj3;
                    ((Number) obj4).intValue();
                    o5.h.f("$this$composable", composable);
                    o5.h.f("it", it);
                    MainActivity mainActivityObj = this.activity;
                    // Both view models come from the activity's holders. The click handler is
                    // given the activity and the nav controller.
                    GamePadScreenKt.GamePadScreen((GamePadViewModel) mainActivityObj.gamePadViewModel.getValue(), (ConnectionViewModel) mainActivityObj.connectionViewModel.getValue(), new ClickActionHandler(mainActivityObj, 5, this.navController), composer, 72);
                    return b5.x_2.a;
                }
            default:
                {
                    T.l_2 composable = (T.l_2) obj;
                    e2.k_2 it = (e2.k_2) obj2;
                    k0.p_2 composer = (k0.p_2) obj3;
                    ((Number) obj4).intValue();
                    o5.h.f("$this$composable", composable);
                    o5.h.f("it", it);
                    MainActivity mainActivityObj = this.activity;
                    // The scanner screen gets two callbacks, one bound to the activity with index
                    // 1 and one bound to the nav controller with index 2.
                    QrScannerScreen.Content((ConnectionViewModel) mainActivityObj.connectionViewModel.getValue(), new ClickActionRunnable(1, mainActivityObj), new ClickActionRunnable(2, this.navController), composer, 8);
                    return b5.x_2.a;
                }
        }
    }
}
