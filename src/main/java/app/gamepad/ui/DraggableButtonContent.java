/*
 * Draws one draggable button. It checks the button config and its four callbacks for null, then
 * hands them to ListGridKt.DraggableButton along with the stored flags.
 */
package app.gamepad.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.gamepad.data.ButtonConfig;
import app.gamepad.screen.ListGridKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Draws one draggable button by handing its config and callbacks to ListGridKt.DraggableButton.
 */
public final class DraggableButtonContent implements Function2 {

    public final ButtonConfig draggableButton;
    public final Function0 onPress;
    public final Function0 onTap;
    public final Function0 onRelease;
    public final Function2 onUpdatePosition;
    /**
     * Passed to DraggableButton without change, in the position just before the composer.
     */
    public final int stateFlags;
    /**
     * The changed flags captured when the composable was first called. The value that invoke
     * receives is unboxed but not used.
     */
    public final int changedFlags;

    public DraggableButtonContent(ButtonConfig draggableButton, Function0 onPress, Function0 onTap, Function0 onRelease, Function2 onUpdatePosition, int stateFlags, int changedFlags) {
        this.draggableButton = draggableButton;
        this.onPress = onPress;
        this.onTap = onTap;
        this.onRelease = onRelease;
        this.onUpdatePosition = onUpdatePosition;
        this.stateFlags = stateFlags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        ButtonConfig draggableButton = this.draggableButton;
        // All five checks run before the draw, so any null among the config and callbacks stops
        // the call before anything is drawn.
        Intrinsics.checkNotNullParameter(draggableButton, "$draggableButton");
        Function0 onPress = this.onPress;
        Intrinsics.checkNotNullParameter(onPress, "$onPress");
        Function0 onTap = this.onTap;
        Intrinsics.checkNotNullParameter(onTap, "$onTap");
        Function0 onRelease = this.onRelease;
        Intrinsics.checkNotNullParameter(onRelease, "$onRelease");
        Function2 onUpdatePosition = this.onUpdatePosition;
        Intrinsics.checkNotNullParameter(onUpdatePosition, "$onUpdatePosition");
        // The low bit is always set on changedFlags before it goes through updateChangedFlags. stateFlags is
        // forwarded as given.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ListGridKt.DraggableButton(draggableButton, onPress, onTap, onRelease, onUpdatePosition, stateFlags, composer, changed);
        return Unit.INSTANCE;
    }
}
