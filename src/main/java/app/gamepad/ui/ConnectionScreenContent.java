/*
 * Supplies the body of a restartable composable in one of two layouts. Kind 0 calls
 * ConnectionPanel, and any other kind calls ListGrid. The changed flags stored at construction are
 * passed on with the low bit set, so the callee is treated as forced to recompose.
 */
package app.gamepad.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.gamepad.screen.ConnectionPanelKt;
import app.gamepad.screen.ListGridKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Composable body with two layouts. With kind 0 the fields hold the connection panel inputs:
 * ConnectionState, onIpChange, the IP String, ClickActionHandler and the scan callback.
 * With any other kind they hold the button list and its four handlers. A field of the wrong type
 * throws ClassCastException in invoke.
 */
public final class ConnectionScreenContent implements Function2 {

    public final int kind;
    public final Object state;
    public final Function1 onAction;
    public final Object ipAddress;
    public final Function onConnect;
    public final Function onScanClick;
    /**
     * The flags come from the original call. The value that invoke receives is unboxed and then
     * ignored, so only this stored value reaches the callee.
     */
    public final int changed;

    public ConnectionScreenContent(Object state, Function1 onAction, Object ipAddress, Function onConnect, Function onScanClick, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.onAction = onAction;
        this.ipAddress = ipAddress;
        this.onConnect = onConnect;
        this.onScanClick = onScanClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ConnectionState connectionState = (ConnectionState) this.state;
                Intrinsics.checkNotNullParameter(connectionState, "$connectionState");
                Function1 onIpChange = (Function1) this.onAction;
                String ipAddress = (String) this.ipAddress;
                Intrinsics.checkNotNullParameter(ipAddress, "$ipAddress");
                ClickActionHandler clickActionHandler = (ClickActionHandler) this.onConnect;
                Function0 onScanClick = (Function0) this.onScanClick;
                Intrinsics.checkNotNullParameter(onScanClick, "$onScanClick");
                // The flags are OR-ed with 1 and then run through updateChangedFlags before
                // ConnectionPanel receives them.
                ConnectionPanelKt.ConnectionPanel(connectionState, onIpChange, ipAddress, clickActionHandler, onScanClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                List buttons = (List) this.state;
                Intrinsics.checkNotNullParameter(buttons, "$buttons");
                // The fields are reused here with other roles. onAction is the press handler,
                // ipAddress the tap handler, onConnect the release handler, and onScanClick the
                // position handler.
                ButtonActionHandler onPress = (ButtonActionHandler) this.onAction;
                ButtonClickHandler onTap = (ButtonClickHandler) this.ipAddress;
                ButtonActionHandler onRelease = (ButtonActionHandler) this.onConnect;
                ButtonPressHandler onUpdatePosition = (ButtonPressHandler) this.onScanClick;
                // The buttons list is null-checked, but the four handlers are only cast, so a null
                // handler reaches ListGrid unchecked.
                ListGridKt.ListGrid(buttons, onPress, onTap, onRelease, onUpdatePosition, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
