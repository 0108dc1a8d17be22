package app.gamepad.ui;

import com.lanmedex.wxgamepad.ConnectionViewModel;
import com.lanmedex.wxgamepad.MainActivity;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;

public final class ClickActionRunnable implements Function0<Unit> {
    /**
     * The target must match the type its case casts to, or invoke throws ClassCastException.
     */
    public final Object target;
    public final int switchId;

    public ClickActionRunnable(int switchId, Object target) {
        this.switchId = switchId;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        switch (this.switchId) {
            case 0:
                ((ClickActionHandler) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                ConnectionViewModel connectionViewModel = (ConnectionViewModel) mainActivity.connectionViewModel.getValue();
                StateFlow valueFlow = connectionViewModel.webSocketConfig;
                connectionViewModel.connect("ws://" + ((IpUiState) valueFlow.getValue()).ipAddress + ":" + ((IpUiState) valueFlow.getValue()).port);
                return Unit.INSTANCE;
            case 2:
                NavHostController navController = (NavHostController) this.target;
                navController.navigate(GamePadScreenRoute.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((ProcessCameraProvider) this.target).unbindAll();
                return Unit.INSTANCE;
        }
    }
}
