/*
 * Recentres a joystick by setting both offset states to 0 and then running the stored action,
 * which must be a ConnectionActionRunnable. Both switchId branches do the same work.
 */
package app.gamepad.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateRunnable implements Function0<Unit> {
    public final MutableState stateX;
    public final MutableState stateY;
    public final Function0 action;
    public final int switchId;

    public ResetStateRunnable(Function0 action, MutableState stateX, MutableState stateY, int switchId) {
        this.switchId = switchId;
        this.action = action;
        this.stateX = stateX;
        this.stateY = stateY;
    }

    @Override
    public final Unit invoke() {
        switch (this.switchId) {
            case 0:
                // The states are zeroed before the action runs, so anything the action triggers
                // sees the centred position. 0.0f is boxed as a Float, which suits the readers
                // that treat these states as Number.
                this.stateX.setValue(0.0f);
                this.stateY.setValue(0.0f);
                ConnectionActionRunnable connectionActionRunnable = (ConnectionActionRunnable) this.action;
                connectionActionRunnable.invoke();
                return Unit.INSTANCE;
            default:
                this.stateX.setValue(0.0f);
                this.stateY.setValue(0.0f);
                ConnectionActionRunnable connectionActionRunnable2 = (ConnectionActionRunnable) this.action;
                connectionActionRunnable2.invoke();
                return Unit.INSTANCE;
        }
    }
}
