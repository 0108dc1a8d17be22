package app.gamepad.ui;

import com.lanmedex.wxgamepad.ConnectionViewModel;

import buttons.ButtonConfig;
import checks.NullChecks;
import core.Dispatchers;
import functions.FloatSupplier;

/**
 * action 0 sends a press for the button's key, and any other value sends a release.
 */
public final class ButtonActionHandler implements FloatSupplier {
    public final int action;
    public final ConnectionViewModel viewModel;

    public ButtonActionHandler(ConnectionViewModel viewModel, int i) {
        this.action = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.action;
        ButtonConfig button = (ButtonConfig) obj;

        switch (i) {
            case 0: {
                ConnectionViewModel webSocketViewModel = this.viewModel;
                NullChecks.checkParameter("$webSocketViewModel", webSocketViewModel);
                NullChecks.checkParameter("button", button);
                // The key is passed on as it is, and a null key is not checked here.
                String key = button.key;
                webSocketViewModel.pressKey(key);
                return Dispatchers.UNIT;
            }
            default: {
                ConnectionViewModel webSocketViewModel = this.viewModel;
                NullChecks.checkParameter("$webSocketViewModel", webSocketViewModel);
                NullChecks.checkParameter("button", button);
                String key = button.key;
                webSocketViewModel.releaseKey(key);
                return Dispatchers.UNIT;
            }
        }
    }
}
