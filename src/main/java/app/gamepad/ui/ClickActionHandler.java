/*
 * Runs zero-argument click actions chosen by kind. Kind 0 runs a callback and hides a visible
 * flag. Kind 1 opens a WebSocket connection built from the current IP state. Kinds 2 to 4 forward
 * a ButtonConfig to a button handler. Any other kind asks for camera permission or opens the QR
 * scan screen. The owner and argument fields take the types the chosen kind casts them to.
 */
package app.gamepad.ui;

import android.content.pm.PackageManager;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavHostController;

import com.lanmedex.wxgamepad.ConnectionViewModel;
import com.lanmedex.wxgamepad.MainActivity;

import app.gamepad.data.ButtonConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ClickActionHandler implements Function0 {

    public final int kind;
    public final Object owner;
    public final Object argument;

    public ClickActionHandler(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // The callback runs first and the state is cleared afterwards, which matches
            // ActionLambda's branch 1.
            case 0: {
                Function0 clickHandler = (Function0) this.owner;
                MutableState visibleState = (MutableState) this.argument;
                clickHandler.invoke();
                visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 1: {
                ConnectionViewModel connectionViewModel = (ConnectionViewModel) this.owner;
                Intrinsics.checkNotNullParameter(connectionViewModel, "$webSocketViewModel");
                State state = (MutableState) this.argument;
                connectionViewModel.connect("ws://" + ((IpUiState) state.getValue()).ipAddress + ":" + ((IpUiState) state.getValue()).port);
                return Unit.INSTANCE;
            }
            // Kinds 2 and 4 call the same handler type, and kind 3 calls a ButtonClickHandler.
            // Each passes the same ButtonConfig it was built with.
            case 2: {
                ((ButtonActionHandler) this.owner).invoke((ButtonConfig) this.argument);
                return Unit.INSTANCE;
            }
            case 3: {
                ((ButtonClickHandler) this.owner).invoke((ButtonConfig) this.argument);
                return Unit.INSTANCE;
            }
            case 4: {
                ((ButtonActionHandler) this.owner).invoke((ButtonConfig) this.argument);
                return Unit.INSTANCE;
            }
            default: {
                MainActivity mainActivity = (MainActivity) this.owner;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                NavHostController navController = (NavHostController) this.argument;
                Intrinsics.checkNotNullParameter(navController, "$navController");
                // Every listed permission must be granted before the app navigates. An empty array
                // navigates at once.
                String[] permissions = mainActivity.requiredPermissions;
                int count = permissions.length;
                int index = 0;
                while (index < count) {
                    if (ContextCompat.checkSelfPermission(mainActivity, permissions[index]) == PackageManager.PERMISSION_GRANTED) {
                        index++;
                    } else {
                        // At the first permission that is not granted, the camera permission
                        // request is made and the method returns without navigating, so later
                        // permissions are not checked.
                        mainActivity.requestCameraPermission();
                        return Unit.INSTANCE;
                    }
                }
                // Reached only when the loop found every permission granted.
                navController.navigate(ScanQrScreenRoute.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
