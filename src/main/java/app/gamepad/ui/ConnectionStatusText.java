package app.gamepad.ui;

/**
 * Button label chosen from the connection state.
 */
public final class ConnectionStatusText implements n5.f_2 {

    public final ConnectionState connectionState;

    public ConnectionStatusText(ConnectionState connectionState) {
        this.connectionState = connectionState;
    }

    @Override
    public final Object j(Object obj, Object obj2, Object obj3) {
        Z.P_2 rowScope = (Z.P_2) obj;
        k0.p_2 composer = (k0.p_2) obj2;
        int iIntValue = ((Number) obj3).intValue();
        o5.h.f("$this$Button", rowScope);
        // When the bits of the flags under mask 81 equal 16 and composer.x() is true, no text is
        // emitted for this call.
        if ((iIntValue & 81) == 16 && composer.x()) {
            composer.L();
        } else {
            // Only ConnectedState and ConnectingState get their own label. ErrorState and every
            // other state show "Not Connected".
            ConnectedState connectedState = ConnectedState.INSTANCE;
            if (o5.h.a(this.connectionState, connectedState)) {
                // Each branch opens with its own key and closes with p(false). Keep the keys
                // distinct and the calls paired.
                composer.Q(-949037994);
                i0.A0_2.b("Connected", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                composer.p(false);
            } else if (o5.h.a(this.connectionState, ConnectingState.INSTANCE)) {
                composer.Q(-948946699);
                i0.A0_2.b("Connecting", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                composer.p(false);
            } else {
                composer.Q(-948876174);
                i0.A0_2.b("Not Connected", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                composer.p(false);
            }
        }
        return b5.x_2.a;
    }
}
