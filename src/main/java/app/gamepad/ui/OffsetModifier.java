package app.gamepad.ui;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffsetKt;

import app.gamepad.screen.Offsets;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

/**
 * Both kinds give the same offset, with x and y each rounded to the nearest int. For example, x
 * 10.4 and y -3.6 give (10, -4).
 */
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
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Density density = (Density) obj;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(density, "$this$offset");
                int v1 = MathKt.roundToInt(this.x);
                int v0 = MathKt.roundToInt(this.y);
                long point = IntOffsetKt.IntOffset(
                        v1,
                        v0);
                return Offsets.box(point);
            }
            default: {
                Intrinsics.checkNotNullParameter(density, "$this$offset");
                int v2 = MathKt.roundToInt(this.x);
                int v3 = MathKt.roundToInt(this.y);
                long point2 = IntOffsetKt.IntOffset(
                        v2,
                        v3);
                return Offsets.box(point2);
            }
        }
    }
}
