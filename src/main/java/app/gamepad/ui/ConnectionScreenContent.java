package app.gamepad.ui;

import java.util.List;

import W0.IpChangeReference;
import app.gamepad.screen.ConnectionPanelKt;
import app.gamepad.screen.ListGridKt;

/**
 * Composable body with two layouts. With kind 0 the fields hold the connection panel inputs:
 * ConnectionState, IpChangeReference, the IP String, ClickActionHandler and the scan callback.
 * With any other kind they hold the button list and its four handlers. A field of the wrong type
 * throws ClassCastException in k.
 */
public final class ConnectionScreenContent implements n5.e_2 {

    public final int kind;
    public final Object state;
    public final n5.c_2 onAction;
    public final Object ipAddress;
    public final b5.c_2 onConnect;
    public final b5.c_2 onScanClick;
    public final int changed;

    public ConnectionScreenContent(Object obj, n5.c_2 action, Object obj2, b5.c_2 connectFunction, b5.c_2 scanFunction, int i, int i2) {
        this.kind = i2;
        this.state = obj;
        this.onAction = action;
        this.ipAddress = obj2;
        this.onConnect = connectFunction;
        this.onScanClick = scanFunction;
        this.changed = i;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                k0.p_2 composer = (k0.p_2) obj;
                ((Number) obj2).intValue();
                ConnectionState connectionState = (ConnectionState) this.state;
                o5.h.f("$connectionState", connectionState);
                IpChangeReference iIpChange = (IpChangeReference) this.onAction;
                String str = (String) this.ipAddress;
                o5.h.f("$ipAddress", str);
                ClickActionHandler clickActionHandler = (ClickActionHandler) this.onConnect;
                n5.a_2 callback = (n5.a_2) this.onScanClick;
                o5.h.f("$onScanClick", callback);
                // The low bit of changed is always set before it is passed on.
                ConnectionPanelKt.a(connectionState, iIpChange, str, clickActionHandler, callback, composer, k0.d_2.S(this.changed | 1));
                return b5.x_2.a;
            }
            default: {
                k0.p_2 composer2 = (k0.p_2) obj;
                ((Number) obj2).intValue();
                // Here state is the list of buttons, not a ConnectionState.
                List list = (List) this.state;
                o5.h.f("$buttons", list);
                ButtonActionHandler buttonActionHandler = (ButtonActionHandler) this.onAction;
                ButtonClickHandler buttonClickHandler = (ButtonClickHandler) this.ipAddress;
                ButtonActionHandler buttonActionHandler2 = (ButtonActionHandler) this.onConnect;
                ButtonPressHandler buttonPressHandler = (ButtonPressHandler) this.onScanClick;
                ListGridKt.b(list, buttonActionHandler, buttonClickHandler, buttonActionHandler2, buttonPressHandler, composer2, k0.d_2.S(this.changed | 1));
                return b5.x_2.a;
            }
        }
    }
}
