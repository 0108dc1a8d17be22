package app.gamepad.ui;

/**
 * Both offset coordinates come from one long, so it must be packed in the layout C0.c_2.d and
 * C0.c_2.e read.
 */
public final class PackedOffsetConverter implements n5.c_2 {

    public final long packedOffset;

    public PackedOffsetConverter(long j) {
        this.packedOffset = j;
    }

    @Override
    public final Object l( Object obj) {
        r1.b_2 density = (r1.b_2) obj;
        o5.h.f("$this$offset", density);
        return new r1.h(l3.k_2.a(q5.a_2.a(C0.c_2.d(this.packedOffset)), q5.a_2.a(C0.c_2.e(this.packedOffset))));
    }
}
