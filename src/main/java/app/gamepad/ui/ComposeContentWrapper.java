/*
 * Replays a joystick composable with the arguments it captured, once Compose calls it with a
 * Composer. switchId 0 draws MainPadJoystick and any other value draws SidePadJoystick, and both
 * get the same content handler, position, size and click action. content and onClick are stored as
 * plain Function types and cast back to JoystickDirectionHandler and ConnectionActionRunnable, so
 * other implementations fail with ClassCastException.
 */
package app.gamepad.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.gamepad.screen.GamePadScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentWrapper implements Function2 {
    public final Function2 content;
    public final int changedFlags;
    /**
     * offsetX, offsetY, width and height are passed through unchanged, in that order, right after
     * the content handler.
     */
    public final float offsetX;
    public final float offsetY;
    public final float width;
    public final float height;
    public final Function0 onClick;
    public final int switchId;

    /**
     * switchId comes from the last argument, so the caller chooses which joystick is drawn.
     */
    public ComposeContentWrapper(Function2 content, float offsetX, float offsetY, float width, float height, Function0 onClick, int changedFlags, int switchId) {
        this.switchId = switchId;
        this.content = content;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.width = width;
        this.height = height;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        Object joystick = this.content;
        // The low bit is forced on before the stored flags go to updateChangedFlags. The changed argument
        // passed in is not used.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        float width = this.width;
        float height = this.height;
        switch (this.switchId) {
            case 0:
                GamePadScreenKt.MainPadJoystick((JoystickDirectionHandler) joystick, this.offsetX, this.offsetY, width, height, (ConnectionActionRunnable) this.onClick, composer, updatedFlags);
                break;
            default:
                GamePadScreenKt.SidePadJoystick((JoystickDirectionHandler) joystick, this.offsetX, this.offsetY, width, height, (ConnectionActionRunnable) this.onClick, composer, updatedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
