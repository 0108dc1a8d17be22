/*
 * Reads two float states and returns their rounded values packed and boxed as an IntOffset. The
 * states are read inside invoke, so each call sees their current values.
 */
package app.gamepad.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntOffsetKt;

import app.gamepad.screen.Offsets;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

/**
 * Turns the two offset states into one packed value boxed as IntOffset. The receiver argument is
 * ignored.
 */
public final class OffsetFromStates implements Function1 {
    public final int switchId;
    public final MutableState offsetXState;
    public final MutableState offsetYState;

    public OffsetFromStates(MutableState offsetXState, MutableState offsetYState, int switchId) {
        this.switchId = switchId;
        this.offsetXState = offsetXState;
        this.offsetYState = offsetYState;
    }

    @Override
    public final Object invoke(Object receiver) {
        long packedOffset;
        // Both cases compute the same result, so switchId does not change the output.
        switch (this.switchId) {
            case 0:
                MutableState xState = this.offsetXState;
                float offsetX = ((Number) xState.getValue()).floatValue();
                float offsetY = ((Number) this.offsetYState.getValue()).floatValue();
                // roundToInt rounds ties toward positive infinity, so (12.5, -7.6) becomes (13,
                // -8) and -12.5 becomes -12. A NaN state makes it throw.
                packedOffset = IntOffsetKt.IntOffset(MathKt.roundToInt(offsetX), MathKt.roundToInt(offsetY));
                return Offsets.box(packedOffset);
            default:
                float offsetX2 = ((Number) this.offsetXState.getValue()).floatValue();
                float offsetY2 = ((Number) this.offsetYState.getValue()).floatValue();
                packedOffset = IntOffsetKt.IntOffset(MathKt.roundToInt(offsetX2), MathKt.roundToInt(offsetY2));
                return Offsets.box(packedOffset);
        }
    }
}
