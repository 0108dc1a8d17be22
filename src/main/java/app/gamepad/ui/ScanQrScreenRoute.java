package app.gamepad.ui;

import I5.d_2;
import I5.a_2;
import b5.f_2;
import b5.e_2;
import k3.R5_2;

@d_2
public final class ScanQrScreenRoute {
    public static final ScanQrScreenRoute INSTANCE = new ScanQrScreenRoute();
    /**
     * Same lazy setup as GamePadScreenRoute, using RouteProvider index 1. Equality here is by
     * identity.
     */
    public static final Object serializerLazy = R5_2.a(f_2.PUBLICATION, new RouteProvider(1));

    public final a_2 serializer() {
        return (a_2) ((e_2) serializerLazy).getValue();
    }
}
