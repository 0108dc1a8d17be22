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
    public final int stateFlags;
    public final int changedFlags;

    public DraggableButtonContent(ButtonConfig buttonConfig, Function0 clickCallback, Function0 clickCallback2, Function0 clickCallback3, Function2 updateCallback, int i, int i2) {
        draggableButton = buttonConfig;
        onPress = clickCallback;
        onTap = clickCallback2;
        onRelease = clickCallback3;
        onUpdatePosition = updateCallback;
        stateFlags = i;
        changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        ButtonConfig buttonConfig = draggableButton;
        Intrinsics.checkNotNullParameter(buttonConfig, "$draggableButton");
        Function0 callback = onPress;
        Intrinsics.checkNotNullParameter(callback, "$onPress");
        Function0 clickCallback2 = onTap;
        Intrinsics.checkNotNullParameter(clickCallback2, "$onTap");
        Function0 callback2 = onRelease;
        Intrinsics.checkNotNullParameter(callback2, "$onRelease");
        Function2 updateCallback = onUpdatePosition;
        Intrinsics.checkNotNullParameter(updateCallback, "$onUpdatePosition");
        // The low bit is always set on changedFlags before it goes through updateChangedFlags. stateFlags is
        // forwarded as given.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ListGridKt.DraggableButton(buttonConfig, callback, clickCallback2, callback2, updateCallback, stateFlags, composer, changed);
        return Unit.INSTANCE;
    }
}
