package app.gamepad.ui;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

public final class RouteProvider implements Function0 {
    public final int routeIndex;

    public RouteProvider(int routeIndex) {
        this.routeIndex = routeIndex;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 and 1 build the entry for each route from its fully qualified name and
        // singleton. Any other index returns Unit.INSTANCE.
        switch (routeIndex) {
            case 0:
                return new ObjectSerializer("com.lanmedex.wxgamepad.NavGamePadScreen", GamePadScreenRoute.INSTANCE, new Annotation[0]);
            case 1:
                return new ObjectSerializer("com.lanmedex.wxgamepad.NavScanQrScreen", ScanQrScreenRoute.INSTANCE, new Annotation[0]);
            default:
                return Unit.INSTANCE;
        }
    }
}
