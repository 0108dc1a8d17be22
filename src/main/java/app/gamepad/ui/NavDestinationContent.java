package app.gamepad.ui;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.lanmedex.wxgamepad.ConnectionViewModel;
import com.lanmedex.wxgamepad.GamePadViewModel;
import com.lanmedex.wxgamepad.MainActivity;

import app.gamepad.screen.GamePadScreenKt;
import app.gamepad.screen.QrScannerScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * A single class serves both destinations. A destinationId of 0 shows the gamepad screen, and any
 * other value shows the QR scanner screen.
 */
public final class NavDestinationContent implements Function4 {
    public final int destinationId;
    public final MainActivity activity;
    public final NavHostController navController;

    public NavDestinationContent(MainActivity activity, NavHostController navController, int destinationId) {
        this.destinationId = destinationId;
        this.activity = activity;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (destinationId) {
            case 0:
                {
                    AnimatedContentScope composable = (AnimatedContentScope) obj;
                    NavBackStackEntry it = (NavBackStackEntry) obj2;
                    Composer composer = (Composer) obj3;
                    ((Number) obj4).intValue();
                    Intrinsics.checkNotNullParameter(composable, "$this$composable");
                    Intrinsics.checkNotNullParameter(it, "it");
                    MainActivity mainActivityObj = this.activity;
                    // Both view models come from the activity's holders. The click handler is
                    // given the activity and the nav controller.
                    GamePadScreenKt.GamePadScreen((GamePadViewModel) mainActivityObj.gamePadViewModel.getValue(), (ConnectionViewModel) mainActivityObj.connectionViewModel.getValue(), new ClickActionHandler(mainActivityObj, 5, this.navController), composer, 72);
                    return Unit.INSTANCE;
                }
            default:
                {
                    AnimatedContentScope composable = (AnimatedContentScope) obj;
                    NavBackStackEntry it = (NavBackStackEntry) obj2;
                    Composer composer = (Composer) obj3;
                    ((Number) obj4).intValue();
                    Intrinsics.checkNotNullParameter(composable, "$this$composable");
                    Intrinsics.checkNotNullParameter(it, "it");
                    MainActivity mainActivityObj = this.activity;
                    // The scanner screen gets two callbacks, one bound to the activity with index
                    // 1 and one bound to the nav controller with index 2.
                    QrScannerScreenKt.QrScannerScreen((ConnectionViewModel) mainActivityObj.connectionViewModel.getValue(), new ClickActionRunnable(1, mainActivityObj), new ClickActionRunnable(2, this.navController), composer, 8);
                    return Unit.INSTANCE;
                }
        }
    }
}
