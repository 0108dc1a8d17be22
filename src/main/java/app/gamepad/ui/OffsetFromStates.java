package app.gamepad.ui;

import app.gamepad.screen.OffsetPacker;
import b5.Unit;
import k0.V_2;
import n5.Function1;
import q5.a_2;
import r1.h;

/**
 * Turns the two offset states into one packed value wrapped in h. The receiver argument is
 * ignored.
 */
public final class OffsetFromStates implements Function1 {
    public final int switchId;
    public final V_2 offsetXState;
    public final V_2 offsetYState;

    public OffsetFromStates(V_2 offsetXState, V_2 offsetYState, int switchId) {
        this.switchId = switchId;
        this.offsetXState = offsetXState;
        this.offsetYState = offsetYState;
    }

    @Override
    public final Object invoke(Object receiver) {
        long packedOffset;
        // Both branches compute the same value, so switchId does not change the result.
        switch (this.switchId) {
            case 0:
                V_2 xState = this.offsetXState;
                // Both states are read on every call, so the result always follows the latest
                // offsets.
                float offsetX = ((Number) xState.getValue()).floatValue();
                float offsetY = ((Number) this.offsetYState.getValue()).floatValue();
                packedOffset = OffsetPacker.pack(a_2.a(offsetX), a_2.a(offsetY));
                return new h(packedOffset);
            default:
                float offsetX2 = ((Number) this.offsetXState.getValue()).floatValue();
                float offsetY2 = ((Number) this.offsetYState.getValue()).floatValue();
                packedOffset = OffsetPacker.pack(a_2.a(offsetX2), a_2.a(offsetY2));
                return new h(packedOffset);
        }
    }
}
