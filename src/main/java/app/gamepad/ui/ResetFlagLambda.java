/*
 * Sets the shared boolean state to false whenever it is invoked and ignores the Offset argument.
 * Both switchId branches do the same thing.
 */
package app.gamepad.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetFlagLambda implements Function1<Offset, Unit> {
    public final MutableState flag;
    public final int switchId;

    /**
     * The flag must be a state that can hold a Boolean, since invoke writes Boolean.FALSE into it.
     */
    public ResetFlagLambda(MutableState flag, int switchId) {
        this.switchId = switchId;
        this.flag = flag;
    }

    @Override
    public final Unit invoke(Offset offset) {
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
