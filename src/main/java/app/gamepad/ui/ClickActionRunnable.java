package app.gamepad.ui;

import com.lanmedex.wxgamepad.ConnectionViewModel;
import com.lanmedex.wxgamepad.MainActivity;

import B5.C_2;
import B5.T_2;
import M.e_2;
import b5.Unit;
import e2.F_2;
import n5.Function0;

/**
 * One class serves several click actions. target's type must match switchId, or the cast throws.
 */
public final class ClickActionRunnable implements Function0 {
    public final Object target;
    public final int switchId;

    public ClickActionRunnable(int switchId, Object target) {
        this.switchId = switchId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0:
                ((ClickActionHandler) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                ConnectionViewModel connectionViewModel = (ConnectionViewModel) mainActivity.connectionViewModel.getValue();
                C_2 valueFlow = connectionViewModel.webSocketConfig;
                connectionViewModel.connect("ws://" + ((IpUiState) ((T_2) valueFlow.S).getValue()).ipAddress + ":" + ((IpUiState) ((T_2) valueFlow.S).getValue()).port);
                return Unit.INSTANCE;
            case 2:
                F_2 navController = (F_2) this.target;
                F_2.k(navController, GamePadScreenRoute.INSTANCE);
                return Unit.INSTANCE;
            // Any switchId above 2 lands here.
            default:
                ((e_2) this.target).f();
                return Unit.INSTANCE;
        }
    }
}
