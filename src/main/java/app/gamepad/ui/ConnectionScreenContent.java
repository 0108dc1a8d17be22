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
    public final int changed;

    public ConnectionScreenContent(Object obj, Function1 action, Object obj2, Function connectFunction, Function scanFunction, int i, int i2) {
        this.kind = i2;
        this.state = obj;
        this.onAction = action;
        this.ipAddress = obj2;
        this.onConnect = connectFunction;
        this.onScanClick = scanFunction;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ConnectionState connectionState = (ConnectionState) this.state;
                Intrinsics.checkNotNullParameter(connectionState, "$connectionState");
                Function1 iIpChange = (Function1) this.onAction;
                String str = (String) this.ipAddress;
                Intrinsics.checkNotNullParameter(str, "$ipAddress");
                ClickActionHandler clickActionHandler = (ClickActionHandler) this.onConnect;
                Function0 callback = (Function0) this.onScanClick;
                Intrinsics.checkNotNullParameter(callback, "$onScanClick");
                // The low bit of changed is always set before it is passed on.
                ConnectionPanelKt.ConnectionPanel(connectionState, iIpChange, str, clickActionHandler, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Here state is the list of buttons, not a ConnectionState.
                List list = (List) this.state;
                Intrinsics.checkNotNullParameter(list, "$buttons");
                ButtonActionHandler buttonActionHandler = (ButtonActionHandler) this.onAction;
                ButtonClickHandler buttonClickHandler = (ButtonClickHandler) this.ipAddress;
                ButtonActionHandler buttonActionHandler2 = (ButtonActionHandler) this.onConnect;
                ButtonPressHandler buttonPressHandler = (ButtonPressHandler) this.onScanClick;
                ListGridKt.ListGrid(list, buttonActionHandler, buttonClickHandler, buttonActionHandler2, buttonPressHandler, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
