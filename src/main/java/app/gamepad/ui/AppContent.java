/*
 * Supplies composable bodies that take a Composer and a changed-flags int, chosen by kind. Kind 0
 * draws a Material3 Button whose content is ButtonStyles.primaryStyle and whose click goes through
 * a remembered ClickForwarder wrapping the payload callback. Any other kind creates a nav
 * controller and draws AppRootContent inside the app theme, with the payload as the MainActivity.
 * Both kinds skip their work when the composer reports that nothing changed.
 */
package app.gamepad.ui;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

import app.gamepad.ui.theme.ThemeKt;

import com.lanmedex.wxgamepad.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AppContent implements Function2 {

    /**
     * 0 selects the button body and any other value selects the app root. The payload must be a
     * Function0 for kind 0 and a MainActivity otherwise.
     */
    public final int kind;
    public final Object payload;

    public AppContent(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int intValue;
        Unit unit = Unit.INSTANCE;
        Object empty = Composer.Companion.getEmpty();
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                intValue = ((Number) changedArg).intValue();
                // When the bits of the flags under mask 11 equal 2 and getSkipping() is true, nothing is
                // drawn.
                if ((intValue & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The replace group brackets the remember logic, so the remembered slot stays
                    // tied to this position in the composition.
                    composer.startReplaceGroup(939266744);
                    Object callback = this.payload;

                    // A new ClickForwarder is stored only when changed reports a change for the callback
                    // or the cached slot equals Composer.Empty. Otherwise the cached one is reused.
                    boolean changed = composer.changed((Function0) callback);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == empty) {
                        // Kind 0 makes the forwarder run the callback under the onScanClick null
                        // check.
                        onClick = new ClickForwarder((Function0) callback, 0);
                        composer.updateRememberedValue(onClick);
                    }

                    composer.endReplaceGroup();
                    // The Button receives the remembered forwarder rather than the raw callback,
                    // so its onClick stays the same object across recompositions until the
                    // callback changes.
                    ButtonKt.Button((Function0) onClick, null, false, null, null, null, null, null, null, ButtonStyles.primaryStyle, composer, 805306368, 510);
                }
                break;
            }
            default: {
                Composer composer = (Composer) composerArg;
                intValue = ((Number) changedArg).intValue();
                if ((intValue & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Navigator[] navigators = new Navigator[0];
                    Object activity = this.payload;

                    // The array of extra navigators is empty.
                    NavHostController navController = NavHostControllerKt.rememberNavController(navigators, composer, 0);

                    // The root content gets the nav controller and activity created above.
                    // rememberComposableLambda keeps the same lambda instance across
                    // recompositions of this body.
                    ThemeKt.WxGamePadTheme(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(1780282006, true, new AppRootContent(navController, (MainActivity) activity), composer, 54), composer, 384, 0);
                }
                break;
            }
        }
        return unit;
    }
}
