/*
 * Supplies the content of a navigation destination, chosen by destinationId: 0 shows the game-pad
 * screen and any other value shows the QR scanner screen. Both branches read their view models
 * from the activity through getValue each time they compose, and pass in click handlers that are
 * newly built around the activity or the navigation controller.
 */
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
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        // Only 0 is tested, so every other id, including negative ones, takes the scanner branch.
        switch (destinationId) {
            case 0:
                {
                    AnimatedContentScope composable = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry it = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(composable, "$this$composable");
                    Intrinsics.checkNotNullParameter(it, "it");
                    MainActivity activity = this.activity;
                    // The game-pad screen gets both view models and a ClickActionHandler with
                    // selector 5 over the activity and the nav controller; a new handler object is
                    // made on every pass through this branch.
                    GamePadScreenKt.GamePadScreen((GamePadViewModel) activity.gamePadViewModel.getValue(), (ConnectionViewModel) activity.connectionViewModel.getValue(), new ClickActionHandler(activity, 5, this.navController), composer, 72);
                    return Unit.INSTANCE;
                }
            default:
                {
                    AnimatedContentScope composable = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry it = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(composable, "$this$composable");
                    Intrinsics.checkNotNullParameter(it, "it");
                    MainActivity activity = this.activity;
                    // The scanner screen gets the connection view model, a ClickActionRunnable
                    // with selector 1 over the activity and one with selector 2 over the nav
                    // controller, all built again on each pass.
                    QrScannerScreenKt.QrScannerScreen((ConnectionViewModel) activity.connectionViewModel.getValue(), new ClickActionRunnable(1, activity), new ClickActionRunnable(2, this.navController), composer, 8);
                    return Unit.INSTANCE;
                }
        }
    }
}
