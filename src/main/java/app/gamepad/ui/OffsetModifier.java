/*
 * Supplies the lambda offset for a Modifier.offset that uses a density receiver. It rounds the
 * stored x and y to whole pixels, packs them into an IntOffset, and boxes the result with
 * Offsets.box. The density is only checked for null and takes no part in the result.
 */
package app.gamepad.ui;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffsetKt;

import app.gamepad.screen.Offsets;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class OffsetModifier implements Function1 {
    public final int kind;
    public final float x;
    public final float y;

    public OffsetModifier(float x, float y, int kind) {
        this.kind = kind;
        this.x = x;
        this.y = y;
    }

    @Override
    public final Object invoke(Object densityArg) {
        int kind = this.kind;
        Density density = (Density) densityArg;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(density, "$this$offset");
                // roundToInt rounds halves toward positive infinity. For example, x = 10.5 gives
                // 11 and x = -2.5 gives -2. NaN throws IllegalArgumentException.
                int roundedX = MathKt.roundToInt(this.x);
                int roundedY = MathKt.roundToInt(this.y);
                long point = IntOffsetKt.IntOffset(
                        roundedX,
                        roundedY);
                return Offsets.box(point);
            }
            // This branch computes the same result as kind 0, so the kind does not change the
            // offset.
            default: {
                Intrinsics.checkNotNullParameter(density, "$this$offset");
                int roundedX = MathKt.roundToInt(this.x);
                int roundedY = MathKt.roundToInt(this.y);
                long point = IntOffsetKt.IntOffset(
                        roundedX,
                        roundedY);
                return Offsets.box(point);
            }
        }
    }
}
