package app.gamepad.ui;

import C0.c_2;
import P0.t_2;
import b5.Unit;
import k0.V_2;
import n5.Function2;

/**
 * Adds drag to the offset states. Both switchId branches behave the same.
 */
public final class JoystickMoveHandler implements Function2 {
    public final V_2 offsetX;
    public final V_2 offsetY;
    public final Function2 joystick;
    public final int switchId;

    public JoystickMoveHandler(Function2 joystick, V_2 offsetX, V_2 offsetY, int switchId) {
        this.switchId = switchId;
        this.joystick = joystick;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    // Adds the drag to the stored offset and reports the doubled offset to the joystick handler.
    @Override
    public final Object invoke(Object change, Object dragAmount) {
        switch (this.switchId) {
            case 0:
                ((t_2) change).a();
                V_2 stateX = this.offsetX;
                c_2 drag = (c_2) dragAmount;
                // Offsets add up across events and are never clamped, so a long drag keeps growing
                // them.
                stateX.setValue(c_2.d(drag.a) + ((Number) stateX.getValue()).floatValue());
                V_2 stateY = this.offsetY;
                stateY.setValue(c_2.e(drag.a) + ((Number) stateY.getValue()).floatValue());
                // With factor 2, the ±150 threshold of JoystickDirectionHandler is crossed once a
                // stored offset passes 75.
                float f = 2;
                ((JoystickDirectionHandler) this.joystick).invoke(((Number) stateX.getValue()).floatValue() * f, ((Number) stateY.getValue()).floatValue() * f);
                break;
            default:
                ((t_2) change).a();
                V_2 stateX2 = this.offsetX;
                c_2 drag2 = (c_2) dragAmount;
                stateX2.setValue(c_2.d(drag2.a) + ((Number) stateX2.getValue()).floatValue());
                V_2 stateY2 = this.offsetY;
                stateY2.setValue(c_2.e(drag2.a) + ((Number) stateY2.getValue()).floatValue());
                float f2 = 2;
                ((JoystickDirectionHandler) this.joystick).invoke(((Number) stateX2.getValue()).floatValue() * f2, ((Number) stateY2.getValue()).floatValue() * f2);
                break;
        }
        return Unit.INSTANCE;
    }
}
