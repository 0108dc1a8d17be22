/*
 * Builds the root composable content: when the composer does not skip it, it lays out a full-size
 * scaffold whose body is an AppScaffoldContent built from the same navigation controller and
 * activity.
 */
package app.gamepad.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.lanmedex.wxgamepad.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import material.Scaffolds;

public final class AppRootContent implements Function2 {
    public final NavHostController navController;
    public final MainActivity activity;

    public AppRootContent(NavHostController navController, MainActivity activity) {
        this.navController = navController;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the flag check passes and the composer reports skipping, nothing is emitted and the
        // earlier output stays; otherwise the scaffold is laid out again.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A fill fraction of 1f makes the scaffold take the whole available size, and the body
            // is wrapped in a composable lambda that the composer remembers under a fixed key.
            Scaffolds.scaffold(SizeKt.fillMaxSize(Modifier.Companion, 1f), null, null, null, null, 0, 0L, 0L, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(1462338789, true, new AppScaffoldContent(navController, activity), composer, 54), composer, 805306374, 510);
        }
        return Unit.INSTANCE;
    }
}
