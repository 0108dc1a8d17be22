package app.gamepad.ui;

import com.lanmedex.wxgamepad.MainActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.MutableState;

import app.gamepad.data.ButtonConfig;
import k3.r6;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * One callback class for four unrelated actions; branch picks which, and target and extra must
 * have the matching types.
 */
public final class ActionLambda implements Function1 {

    public final int branch;
    public final Object target;
    public final Object extra;

    public ActionLambda(Object target, int branch, Object extra) {
        this.branch = branch;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.branch) {
            // Horizontal drag: the delta is added to x only and y is passed
            // through unchanged.
            case 0: {
                float floatValue = ((Float) obj).floatValue();
                Function2 onUpdatePosition = (Function2) target;
                Intrinsics.checkNotNullParameter(onUpdatePosition, "$onUpdatePosition");
                ButtonConfig buttonConfig = (ButtonConfig) extra;
                Intrinsics.checkNotNullParameter(buttonConfig, "$draggableButton");
                onUpdatePosition.invoke(Float.valueOf(buttonConfig.x + floatValue), Float.valueOf(buttonConfig.y));
                return Unit.INSTANCE;
            }
            // The callback runs before the visibility state is set to false.
            case 1: {
                Function0 clickCallback = (Function0) target;
                clickCallback.invoke();
                MutableState visibleState = (MutableState) extra;
                visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            // Registers two destinations on the graph builder, GamePadScreenRoute then
            // ScanQrScreenRoute, each with its own NavDestinationContent index (0, then 1).
            case 2: {
                e2.D_2 graphBuilder = (e2.D_2) obj;
                MainActivity mainActivity = (MainActivity) target;
                o5.h.f("this$0", mainActivity);
                e2.F_2 navController2 = (e2.F_2) extra;
                o5.h.f("$navController", navController2);
                o5.h.f("$this$NavHost", graphBuilder);
                NavDestinationContent destination = new NavDestinationContent(mainActivity, navController2, 0);
                s0.a_2 content = new s0.a_2(1413342852, destination, true);
                e2.T_2 navigatorProvider = graphBuilder.g;
                f2.i_2 navigator = (f2.i_2) navigatorProvider.b(r6.a(f2.i_2.class));
                o5.d_2 gamePadRoute = o5.u_2.a(GamePadScreenRoute.class);
                f2.j_2 destinationBuilder = new f2.j_2(navigator, gamePadRoute, content);
                ArrayList i = graphBuilder.i;
                i.add(destinationBuilder.a());
                NavDestinationContent destination1 = new NavDestinationContent(mainActivity, navController2, 1);
                s0.a_2 content1 = new s0.a_2(-890084691, destination1, true);
                f2.i_2 navigator2 = (f2.i_2) navigatorProvider.b(r6.a(f2.i_2.class));
                o5.d_2 scanQrRoute = o5.u_2.a(ScanQrScreenRoute.class);
                i.add(new f2.j_2(navigator2, scanQrRoute, content1).a());
                return b5.x_2.a;
            }
            default: {
                List list = (List) obj;
                BarcodeDetectedHandler barcodeDetectedHandler = (BarcodeDetectedHandler) target;
                ClickActionRunnable clickActionRunnable = (ClickActionRunnable) extra;
                // Only the first barcode that passes the check is handled. The break stops the
                // loop, so the handler and the click action run at most once per list.
                for (N4.a_2 barcode : (List<N4.a_2>) list) {
                    String strH = barcode.a.h();
                    // A null value becomes "" so the prefix comparison below cannot throw.
                    if ( strH == null) {
                        strH = "";
                    }
                    int iF = barcode.a.f();
                    // Only the listed type codes are accepted, and only values whose leading part
                    // compares equal to "192.".
                    if ((iF == 2 || iF == 7 || iF == 8 || iF == 9) && w5.e_2.C(strH, 4).equals("192.")) {
                        barcodeDetectedHandler.l(strH);
                        clickActionRunnable.c();
                        break;
                    }
                }
                return b5.x_2.a;
            }
        }
    }
}
