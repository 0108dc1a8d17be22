/*
 * Serializable navigation route with one shared instance; every instance equals every other and
 * returns one fixed hash, and the serializer is built lazily through RouteProvider index 0.
 */
package app.gamepad.ui;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class GamePadScreenRoute {
    public static final GamePadScreenRoute INSTANCE = new GamePadScreenRoute();
    /**
     * PUBLICATION mode lets concurrent first calls each build a serializer, but only one value is
     * stored and returned afterwards.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteProvider(0));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GamePadScreenRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -884154764;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        // Returns the short route name, not the qualified name used by the serializer.
        return "NavGamePadScreen";
    }
}
