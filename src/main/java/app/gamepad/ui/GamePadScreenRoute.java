package app.gamepad.ui;

import I5.d_2;
import I5.a_2;
import b5.f_2;
import b5.e_2;
import k3.R5_2;

@d_2
public final class GamePadScreenRoute {
    public static final GamePadScreenRoute INSTANCE = new GamePadScreenRoute();
    /**
     * Created lazily through RouteProvider(0), and the same value is returned on every later call.
     */
    public static final Object serializerLazy = R5_2.a(f_2.PUBLICATION, new RouteProvider(0));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Every GamePadScreenRoute equals every other one, since the class has no state.
        if (!(obj instanceof GamePadScreenRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is constant, which keeps it consistent with equals treating all instances as
        // equal.
        return -884154764;
    }

    public final a_2 serializer() {
        return (a_2) ((e_2) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "NavGamePadScreen";
    }
}
