package app.gamepad.ui;

import Z.c_2;
import androidx.compose.foundation.layout.b_2;
import b5.Unit;
import i0.A0_2;
import i0.B_2;
import k0.p_2;
import k3.G5_2;
import n5.Function3;

/**
 * Shared button bodies: scan (0), cancel (1) and connect (2 and above).
 */
public final class ConnectionButtonsContent implements Function3 {
    public static final ConnectionButtonsContent cancelButtonContent;
    public static final ConnectionButtonsContent connectButtonContent;
    public static final ConnectionButtonsContent scanButtonContent;
    public final int switchId;

    static {
        scanButtonContent = new ConnectionButtonsContent(0);
        cancelButtonContent = new ConnectionButtonsContent(1);
        connectButtonContent = new ConnectionButtonsContent(2);
    }

    public ConnectionButtonsContent(int switchId) {
        this.switchId = switchId;
    }

    // Content is emitted unless nothing changed and the composer can skip.
    @Override
    public final Object invoke(Object buttonScope, Object composerArg, Object changedArg) {
        p_2 composer = (p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        switch (this.switchId) {
            case 0:
                // 81 masks bits 0, 4 and 6. Only a masked value of exactly 16 with composer.x()
                // returning true takes the skip path.
                if ((changed & 81) != 16 || !composer.x()) {
                    // Scan makes two more calls after the text. Cancel and connect emit only the
                    // text.
                    A0_2.b("Scan QR", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    c_2.a(composer, b_2.e(8));
                    B_2.a(G5_2.a(2131230829, composer, 0), b_2.e(24), 0L, composer, 440);
                } else {
                    composer.L();
                }
                break;
            case 1:
                if ((changed & 81) != 16 || !composer.x()) {
                    A0_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.L();
                }
                break;
            default:
                if ((changed & 81) != 16 || !composer.x()) {
                    A0_2.b("Connect", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.L();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
