package app.gamepad.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 sets the state to true. Mode 1 and every other mode set it to false.
 */
public final class VisibilitySetter implements Function0 {

    public final int mode;
    public final MutableState isVisible;

    public VisibilitySetter(MutableState mutableState, int i) {
        this.mode = i;
        this.isVisible = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                MutableState mutableState = this.isVisible;
                Intrinsics.checkNotNullParameter(mutableState, "$isVisible$delegate");
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState mutableState2 = this.isVisible;
                Intrinsics.checkNotNullParameter(mutableState2, "$isVisible$delegate");
                mutableState2.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            // Same effect as mode 1, without the named check.
            default: {
                this.isVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
