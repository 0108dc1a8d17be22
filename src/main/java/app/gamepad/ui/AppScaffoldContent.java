/*
 * Fills the scaffold body with a NavHost whose start destination is the game-pad route singleton
 * and whose graph builder is an ActionLambda holding the activity and the navigation controller.
 */
package app.gamepad.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import com.lanmedex.wxgamepad.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class AppScaffoldContent implements Function3 {
    public final NavHostController navController;
    public final MainActivity activity;

    public AppScaffoldContent(NavHostController navController, MainActivity activity) {
        this.navController = navController;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        PaddingValues innerPadding = (PaddingValues) paddingArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // A null padding argument throws here, before any skipping decision or composition
        // happens.
        Intrinsics.checkNotNullParameter(innerPadding, "innerPadding");
        // Skips only when (changed & 81) == 16 and composer.getSkipping() is true.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The start destination is the shared singleton, and GamePadScreenRoute equality is by
            // type, so any instance of it names the same route.
            GamePadScreenRoute route = GamePadScreenRoute.INSTANCE;
            MainActivity activity = this.activity;
            NavHostController navController = this.navController;
            // The graph builder is an ActionLambda with selector 2 over the activity and
            // navController; the destinations it registers come from that class's code.
            NavHostKt.NavHost(navController, route, null, null, null, null, null, null, null, null, null, new ActionLambda(activity, 2, navController), composer, 56, 0, 2044);
        }
        return Unit.INSTANCE;
    }
}
