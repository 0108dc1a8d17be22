/*
 * Handles drag events for a joystick. Each drag delta is consumed and added to the offsetX and
 * offsetY states, and the new total times two goes to a JoystickDirectionHandler. The offset
 * states are held outside this class, so the stick position carries over from one drag event to
 * the next. Both switchId branches do the same work.
 */
package app.gamepad.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import app.gamepad.screen.Offsets;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class JoystickMoveHandler implements Function2<PointerInputChange, Offset, Unit> {
    public final MutableState offsetX;
    public final MutableState offsetY;
    /**
     * This must be a JoystickDirectionHandler, because invoke casts it and other Function2 values
     * would throw.
     */
    public final Function2 joystick;
    public final int switchId;

    public JoystickMoveHandler(Function2 joystick, MutableState offsetX, MutableState offsetY, int switchId) {
        this.switchId = switchId;
        this.joystick = joystick;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    // Adds the drag to the stored offset and reports the doubled offset to the joystick handler.
    @Override
    public final Unit invoke(PointerInputChange change, Offset dragAmount) {
        switch (this.switchId) {
            // Consuming the change marks the pointer event as handled, so other gesture handlers
            // see it as already used.
            case 0:
                ((PointerInputChange) change).consume();
                MutableState stateX = this.offsetX;
                Offset drag = dragAmount;
                stateX.setValue(Offsets.x(drag) + ((Number) stateX.getValue()).floatValue());
                MutableState stateY = this.offsetY;
                stateY.setValue(Offsets.y(drag) + ((Number) stateY.getValue()).floatValue());
                // Worked example: a stored offset of (40, -90) plus a drag of (10, -5) becomes
                // (50, -95). It is reported as (100, -190), so only the y axis crosses the
                // threshold of 150.
                float f = 2;
                ((JoystickDirectionHandler) this.joystick).invoke(((Number) stateX.getValue()).floatValue() * f, ((Number) stateY.getValue()).floatValue() * f);
                break;
            default:
                ((PointerInputChange) change).consume();
                MutableState stateX2 = this.offsetX;
                Offset drag2 = dragAmount;
                stateX2.setValue(Offsets.x(drag2) + ((Number) stateX2.getValue()).floatValue());
                MutableState stateY2 = this.offsetY;
                stateY2.setValue(Offsets.y(drag2) + ((Number) stateY2.getValue()).floatValue());
                float f2 = 2;
                ((JoystickDirectionHandler) this.joystick).invoke(((Number) stateX2.getValue()).floatValue() * f2, ((Number) stateY2.getValue()).floatValue() * f2);
                break;
        }
        return Unit.INSTANCE;
    }
}
