/*
 * Turns a button event into a key event on the view model. Action 0 sends the button's key as
 * pressed, and any other action sends it as released. The action is fixed when the handler is
 * built, and each call passes a ButtonConfig whose key is forwarded unchanged.
 */
package app.gamepad.ui;

import com.lanmedex.wxgamepad.ConnectionViewModel;

import app.gamepad.data.ButtonConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonActionHandler implements Function1 {
    public final int action;
    public final ConnectionViewModel viewModel;

    public ButtonActionHandler(ConnectionViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object buttonArg) {
        int action = this.action;
        ButtonConfig button = (ButtonConfig) buttonArg;

        switch (action) {
            case 0: {
                ConnectionViewModel viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel, "$webSocketViewModel");
                Intrinsics.checkNotNullParameter(button, "button");
                String key = button.key;
                viewModel.pressKey(key);
                return Unit.INSTANCE;
            }
            // Every action other than 0 lands here, so values such as 1, 2 or -1 all release the
            // key and none is rejected.
            default: {
                ConnectionViewModel viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel, "$webSocketViewModel");
                Intrinsics.checkNotNullParameter(button, "button");
                String key = button.key;
                viewModel.releaseKey(key);
                return Unit.INSTANCE;
            }
        }
    }
}
