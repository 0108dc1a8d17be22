package app.gamepad.ui;

import java.lang.annotation.Annotation;

public final class RouteProvider implements n5.a_2 {
    public final int routeIndex;

    public RouteProvider(int routeIndex) {
        this.routeIndex = routeIndex;
    }

    @Override
    public final Object c() {
        // Indexes 0 and 1 build the entry for each route from its fully qualified name and
        // singleton. Any other index returns b5.x_2.a.
        switch (routeIndex) {
            case 0:
                return new M5.O_2("com.lanmedex.wxgamepad.NavGamePadScreen", GamePadScreenRoute.INSTANCE, new Annotation[0]);
            case 1:
                return new M5.O_2("com.lanmedex.wxgamepad.NavScanQrScreen", ScanQrScreenRoute.INSTANCE, new Annotation[0]);
            default:
                return b5.x_2.a;
        }
    }
}
