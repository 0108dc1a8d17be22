package app.gamepad.ui;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffsetKt;
import androidx.compose.ui.util.InlineClassHelperKt;

import app.gamepad.screen.Offsets;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

/**
 * Both offset coordinates come from one long, so it must be packed in the layout unpackFloat1 and
 * unpackFloat2 read.
 */
public final class PackedOffsetConverter implements Function1 {

    public final long packedOffset;

    public PackedOffsetConverter(long packedOffset) {
        this.packedOffset = packedOffset;
    }

    @Override
    public final Object invoke( Object densityArg) {
        Density density = (Density) densityArg;
        Intrinsics.checkNotNullParameter(density, "$this$offset");
        return Offsets.box(IntOffsetKt.IntOffset(MathKt.roundToInt(InlineClassHelperKt.unpackFloat1(this.packedOffset)), MathKt.roundToInt(InlineClassHelperKt.unpackFloat2(this.packedOffset))));
    }
}
