/*
 * Sends connection actions through a ConnectionViewModel, chosen by switchId. Ids 0 and 1 send one
 * pressKey call for each key in a group of four, in list order. Every other id sets
 * mutableConnectionState to IdleState so that collectors of that flow see the idle value.
 */
package app.gamepad.ui;

import com.lanmedex.wxgamepad.ConnectionViewModel;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * switchId 0 and 1 send pressKey for a full key set. Any switchId of 2 or more posts IdleState (ScanEvent).
 */
public final class ConnectionActionRunnable implements Function0<Unit> {
    public final ConnectionViewModel connectionModel;
    public final int switchId;

    public ConnectionActionRunnable(ConnectionViewModel connectionViewModel, int switchId) {
        this.switchId = switchId;
        this.connectionModel = connectionViewModel;
    }

    @Override
    public final Unit invoke() {
        MutableStateFlow mutableConnectionState;
        switch (this.switchId) {
            case 0:
                ConnectionViewModel connectionViewModel = this.connectionModel;
                // Keys go out as i, j, k, l, one pressKey each. This is the same group that
                // JoystickDirectionHandler uses for switchId 0.
                Iterator it = CollectionsKt.listOf(new String[]{"i", "j", "k", "l"}).iterator();
                while (it.hasNext()) {
                    connectionViewModel.pressKey((String) it.next());
                }
                return Unit.INSTANCE;
            case 1:
                ConnectionViewModel connectionViewModel2 = this.connectionModel;
                // The order here is s, w, a, d, while the joystick handler lists w, s, a, d, but
                // both cover the same four keys.
                Iterator it2 = CollectionsKt.listOf(new String[]{"s", "w", "a", "d"}).iterator();
                while (it2.hasNext()) {
                    connectionViewModel2.pressKey((String) it2.next());
                }
                return Unit.INSTANCE;
            case 2:
                ConnectionViewModel connectionViewModel3 = this.connectionModel;
                // A StateFlow only notifies collectors when the new value differs from the current
                // one, so setting IdleState while already idle emits nothing.
                mutableConnectionState = connectionViewModel3.mutableConnectionState;
                mutableConnectionState.setValue(IdleState.INSTANCE);
                return Unit.INSTANCE;
            default:
                ConnectionViewModel connectionViewModel4 = this.connectionModel;
                mutableConnectionState = connectionViewModel4.mutableConnectionState;
                mutableConnectionState.setValue(IdleState.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
