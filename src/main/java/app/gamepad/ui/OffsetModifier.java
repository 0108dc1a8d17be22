package app.gamepad.ui;

import app.gamepad.screen.Offsets;
import checks.NullChecks;
import functions.FloatSupplier;
import mathutil.Rounding;
import units.Density;
import units.IntOffset;

/**
 * Both kinds give the same offset, with x and y each rounded to the nearest int. For example, x
 * 10.4 and y -3.6 give (10, -4).
 */
public final class OffsetModifier implements FloatSupplier {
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
                NullChecks.checkParameter("$this$offset", density);
                int v1 = Rounding.roundToInt(this.x);
                int v0 = Rounding.roundToInt(this.y);
                long point = Offsets.of(
                        v1,
                        v0);
                return new IntOffset(point);
            }
            default: {
                NullChecks.checkParameter("$this$offset", density);
                int v2 = Rounding.roundToInt(this.x);
                int v3 = Rounding.roundToInt(this.y);
                long point2 = Offsets.of(
                        v2,
                        v3);
                return new IntOffset(point2);
            }
        }
    }
}
