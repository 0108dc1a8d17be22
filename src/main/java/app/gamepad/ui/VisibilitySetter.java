package app.gamepad.ui;

/**
 * Mode 0 sets the state to true. Mode 1 and every other mode set it to false.
 */
public final class VisibilitySetter implements n5.a_2 {

    public final int mode;
    public final k0.V_2 isVisible;

    public VisibilitySetter(k0.V_2 mutableState, int i) {
        this.mode = i;
        this.isVisible = mutableState;
    }

    @Override
    public final Object c() {
        switch (this.mode) {
            case 0: {
                k0.V_2 mutableState = this.isVisible;
                o5.h.f("$isVisible$delegate", mutableState);
                mutableState.setValue(Boolean.TRUE);
                return b5.x_2.a;
            }
            case 1: {
                k0.V_2 mutableState2 = this.isVisible;
                o5.h.f("$isVisible$delegate", mutableState2);
                mutableState2.setValue(Boolean.FALSE);
                return b5.x_2.a;
            }
            // Same effect as mode 1, without the named check.
            default: {
                this.isVisible.setValue(Boolean.FALSE);
                return b5.x_2.a;
            }
        }
    }
}
