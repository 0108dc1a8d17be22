/*
 * Serializable QR-scanner route singleton whose serializer is built lazily by RouteProvider index
 * 1; it keeps Object's identity-based equality and hash.
 */
package app.gamepad.ui;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class ScanQrScreenRoute {
    public static final ScanQrScreenRoute INSTANCE = new ScanQrScreenRoute();
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteProvider(1));

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }
}
