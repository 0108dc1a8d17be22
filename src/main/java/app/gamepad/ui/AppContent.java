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

/**
 * Kind 0 draws a button that forwards to the payload callback. Any other kind builds the nav
 * controller and host for the MainActivity payload.
 */
public final class AppContent implements Function2 {

    public final int kind;
    public final Object payload;

    public AppContent(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int intValue;
        Unit unitUnit = Unit.INSTANCE;
        Object policy = Composer.Companion.getEmpty();
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) o;
                intValue = ((Number) o1).intValue();
                // When the bits of the flags under mask 11 equal 2 and getSkipping() is true, nothing is
                // drawn.
                if ((intValue & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(939266744);
                    Object obj = this.payload;

                    // A new ClickForwarder is stored only when changed reports a change for the callback
                    // or the cached slot equals Composer.Empty. Otherwise the cached one is reused.
                    boolean R = composer.changed((Function0) obj);
                    Object objG = composer.rememberedValue();
                    if (R || objG == policy) {
                        objG = new ClickForwarder((Function0) obj, 0);
                        composer.updateRememberedValue(objG);
                    }

                    composer.endReplaceGroup();
                    ButtonKt.Button((Function0) objG, null, false, null, null, null, null, null, null, ButtonStyles.primaryStyle, composer, 805306368, 510);
                }
                break;
            }
            default: {
                Composer composer2 = (Composer) o;
                intValue = ((Number) o1).intValue();
                if ((intValue & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Navigator[] arr = new Navigator[0];
                    Object obj2 = this.payload;

                    // The array of extra navigators is empty.
                    NavHostController navController = NavHostControllerKt.rememberNavController(arr, composer2, 0);

                    ThemeKt.WxGamePadTheme(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(1780282006, true, new AppRootContent(navController, (MainActivity) obj2), composer2, 54), composer2, 384, 0);
                }
                break;
            }
        }
        return unitUnit;
    }
}
