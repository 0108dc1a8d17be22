package app.gamepad.ui;

import b5.Unit;
import k0.V_2;
import n5.Function1;

/**
 * Sets the flag to false on every call, ignoring both the argument and switchId.
 */
public final class ResetFlagLambda implements Function1 {
    public final V_2 flag;
    public final int switchId;

    public ResetFlagLambda(V_2 flag, int switchId) {
        this.switchId = switchId;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object offset) {
        switch (this.switchId) {
            case 0:
                this.flag.setValue(Boolean.FALSE);
                break;
            default:
                this.flag.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
