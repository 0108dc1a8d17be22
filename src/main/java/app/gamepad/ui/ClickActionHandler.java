package app.gamepad.ui;

import com.lanmedex.wxgamepad.ConnectionViewModel;
import com.lanmedex.wxgamepad.MainActivity;

import app.gamepad.screen.P2_2;
import y2.ButtonConfig;

/**
 * Kind selects the action. owner and argument must have the types that kind casts to.
 */
public final class ClickActionHandler implements n5.a_2 {

    public final int kind;
    public final Object owner;
    public final Object argument;

    public ClickActionHandler(Object o, int i, Object o2) {
        this.kind = i;
        this.owner = o;
        this.argument = o2;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            // The nested handler runs before the visibility state is set to false.
            case 0: {
                ClickActionHandler clickHandler = (ClickActionHandler) this.owner;
                k0.V_2 visibleState = (k0.V_2) this.argument;
                clickHandler.c();
                visibleState.setValue(Boolean.FALSE);
                return b5.x_2.a;
            }
            case 1: {
                ConnectionViewModel connectionViewModel = (ConnectionViewModel) this.owner;
                o5.h.f("$webSocketViewModel", connectionViewModel);
                k0.N0_2 state = (k0.V_2) this.argument;
                connectionViewModel.connect("ws://" + ((IpUiState) state.getValue()).ipAddress + ":" + ((IpUiState) state.getValue()).port);
                return b5.x_2.a;
            }
            case 2: {
                ((ButtonActionHandler) this.owner).l((ButtonConfig) this.argument);
                return b5.x_2.a;
            }
            case 3: {
                ((ButtonClickHandler) this.owner).l((ButtonConfig) this.argument);
                return b5.x_2.a;
            }
            case 4: {
                ((ButtonActionHandler) this.owner).l((ButtonConfig) this.argument);
                return b5.x_2.a;
            }
            default: {
                MainActivity mainActivity = (MainActivity) this.owner;
                o5.h.f("this$0", mainActivity);
                e2.F_2 navController = (e2.F_2) this.argument;
                o5.h.f("$navController", navController);
                // A result of 0 moves on to the next permission. The first other result requests
                // camera permission and returns without navigating. With no required permissions
                // it navigates at once.
                String[] strArr = mainActivity.requiredPermissions;
                int length = strArr.length;
                int i = 0;
                while (i < length) {
                    if (P2_2.a(mainActivity, strArr[i]) == 0) {
                        i++;
                    } else {
                        mainActivity.requestCameraPermission();
                        return b5.x_2.a;
                    }
                }
                e2.F_2.k(navController, ScanQrScreenRoute.INSTANCE);
                return b5.x_2.a;
            }
        }
    }
}
