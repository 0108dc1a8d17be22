package app.gamepad.ui;

import androidx.compose.foundation.layout.FillElement;

/**
 * Body of the IP entry screen. It lays out a column that holds a row with the dismiss and connect
 * buttons, then the address field, then a hint line.
 */
public final class IpAddressScreen implements n5.e_2 {
    public final String ipAddress;
    public final W0.o_2 ipAddressState;
    public final ClickActionHandler onConnect;
    public final k0.V_2 connectionViewModel;

    public IpAddressScreen(String str, W0.o_2 ipState, ClickActionHandler connectAction, k0.V_2 dialogState) {
        this.ipAddress = str;
        this.ipAddressState = ipState;
        this.onConnect = connectAction;
        this.connectionViewModel = dialogState;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        k0.p_2 composer = (k0.p_2) obj;
        // The whole body is skipped only when the low flag bits equal 2 and composer.x() is true.
        // In every other case the full column is emitted again.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.x()) {
            composer.L();
        } else {
            // Outer column: button row, address field and hint text
            Z.f_2 columnArrangement = new Z.f_2(2, false, null);
            w0.e_2 columnAlignment = w0.b_2.d0;
            w0.l_2 emptyModifier = w0.l_2.a;
            Z.s_2 columnPolicy = Z.q_2.a(columnArrangement, columnAlignment, composer, 54);
            int columnKeyHash = composer.P;
            k0.f0_2 columnLocals = composer.m();
            w0.o_2 columnModifier = w0.a_2.d(composer, emptyModifier);
            V0.j_2.g.getClass();
            V0.n_2 nodeFactory = V0.i_2.b;
            composer.U();
            // The node must be created or reused first, so that the measure policy, locals, key
            // hash and modifier that follow are applied to it.
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            V0.h setMeasurePolicy = V0.i_2.e;
            k0.d_2.P(columnPolicy, composer, setMeasurePolicy);
            V0.h setLocals = V0.i_2.d;
            k0.d_2.P(columnLocals, composer, setLocals);
            V0.h setKeyHash = V0.i_2.f;
            // The key hash is written only on insert or when the stored value differs from the
            // current one.
            if (composer.O || !o5.h.a(composer.G(), columnKeyHash)) {
                A5.a_2.q(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            V0.h setModifier = V0.i_2.c;
            k0.d_2.P(columnModifier, composer, setModifier);
            // Row holding the two buttons
            Z.d_2 rowArrangement = Z.j_2.e;
            FillElement fillWidth = androidx.compose.foundation.layout.b_2.a;
            Z.O_2 rowPolicy = Z.M_2.a(rowArrangement, w0.b_2.b0, composer, 6);
            int rowKeyHash = composer.P;
            k0.f0_2 rowLocals = composer.m();
            w0.o_2 rowModifier = w0.a_2.d(composer, fillWidth);
            // The row repeats the column's node sequence, nested inside it. p(true) after the
            // buttons closes the row, and the final p(true) closes the column.
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            k0.d_2.P(rowPolicy, composer, setMeasurePolicy);
            k0.d_2.P(rowLocals, composer, setLocals);
            if (composer.O || !o5.h.a(composer.G(), rowKeyHash)) {
                A5.a_2.q(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            k0.d_2.P(rowModifier, composer, setModifier);
            // Each Q(key) group is closed by the p(false) right after its remembered value, which
            // keeps group starts and ends balanced.
            composer.Q(-2144535506);
            Object onDismissObj = composer.G();
            k0.P_2 empty = k0.l_2.a;
            k0.V_2 onConnectLambdaObj = connectionViewModel;
            // The dismiss callback is built only when the slot still holds the empty marker. After
            // that the stored instance is reused.
            if (onDismissObj == empty) {
                onDismissObj = new VisibilitySetter(onConnectLambdaObj, 2);
                composer.a0(onDismissObj);
            }
            n5.a_2 onDismiss = (n5.a_2) onDismissObj;
            composer.p(false);
            i0.z_2.a(onDismiss, null, false, null, null, null, null, null, null, ButtonStyles.dismissButtonContent, composer, 805306374, 510);
            composer.Q(-2144530057);
            ClickActionHandler connectHandler = onConnect;
            boolean changed2 = composer.f(connectHandler);
            Object onConnectObj = composer.G();
            // This callback is rebuilt when composer.f reports a change for connectHandler or the
            // slot is empty, so the click wraps the current onConnect.
            if (changed2 || onConnectObj == empty) {
                onConnectObj = new ClickActionHandler(connectHandler, 0, onConnectLambdaObj);
                composer.a0(onConnectObj);
            }
            n5.a_2 onConnectClick = (n5.a_2) onConnectObj;
            composer.p(false);
            i0.z_2.a(onConnectClick, null, false, null, null, null, null, null, null, ButtonStyles.connectButtonContent, composer, 805306368, 510);
            composer.p(true);
            composer.Q(1355626904);
            W0.o_2 ipAddressState = this.ipAddressState;
            boolean changed3 = composer.f(ipAddressState);
            Object onValueChangeObj = composer.G();
            // The value-change callback is rebuilt on the same rule, keyed on ipAddressState.
            if (changed3 || onValueChangeObj == empty) {
                onValueChangeObj = new ResourceDisposer(0, ipAddressState);
                composer.a0(onValueChangeObj);
            }
            n5.c_2 onValueChange = (n5.c_2) onValueChangeObj;
            composer.p(false);
            s0.a_2 aVar2 = ButtonStyles.ipFieldLabel;
            // The field displays the ipAddress string it was given. Edits go through onValueChange
            // to ipAddressState and never assign this field.
            i0.r0_2.a(ipAddress, onValueChange, null, false, false, null, aVar2, null, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, composer, 1572864, 0, 0);
            i0.A0_2.b("Enter the IP address of the Computer", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            composer.p(true);
        }
        return b5.x_2.a;
    }
}
