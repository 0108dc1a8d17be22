package app.gamepad.ui;

import com.lanmedex.wxgamepad.ConnectionViewModel;

import app.gamepad.data.ButtonConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * action 0 sends a press for the button's key, and any other value sends a release.
 */
public final class ButtonActionHandler implements Function1 {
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
                Intrinsics.checkNotNullParameter(webSocketViewModel, "$webSocketViewModel");
                Intrinsics.checkNotNullParameter(button, "button");
                // The key is passed on as it is, and a null key is not checked here.
                String key = button.key;
                webSocketViewModel.pressKey(key);
                return Unit.INSTANCE;
            }
            default: {
                ConnectionViewModel webSocketViewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(webSocketViewModel, "$webSocketViewModel");
                Intrinsics.checkNotNullParameter(button, "button");
                String key = button.key;
                webSocketViewModel.releaseKey(key);
                return Unit.INSTANCE;
            }
        }
    }
}
