/*
 * Sets a visibility state as a click action. Mode 0 shows it, and modes 1 and all other values
 * hide it.
 */
package app.gamepad.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class VisibilitySetter implements Function0 {

    public final int mode;
    public final MutableState isVisible;

    public VisibilitySetter(MutableState isVisible, int mode) {
        this.mode = mode;
        this.isVisible = isVisible;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                MutableState isVisible = this.isVisible;
                Intrinsics.checkNotNullParameter(isVisible, "$isVisible$delegate");
                // Only mode 0 sets the state to true.
                isVisible.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState isVisible = this.isVisible;
                Intrinsics.checkNotNullParameter(isVisible, "$isVisible$delegate");
                isVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            // Behaves like mode 1 but skips the null check, so a null state fails on setValue.
            default: {
                this.isVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
