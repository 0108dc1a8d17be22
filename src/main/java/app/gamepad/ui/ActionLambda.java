package app.gamepad.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder;

import com.lanmedex.wxgamepad.MainActivity;

import java.util.Collections;
import java.util.List;

import androidx.compose.runtime.MutableState;

import app.gamepad.data.ButtonConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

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
                NavGraphBuilder graphBuilder = (NavGraphBuilder) obj;
                MainActivity mainActivity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                NavHostController navController2 = (NavHostController) extra;
                Intrinsics.checkNotNullParameter(navController2, "$navController");
                Intrinsics.checkNotNullParameter(graphBuilder, "$this$NavHost");
                NavDestinationContent destination = new NavDestinationContent(mainActivity, navController2, 0);
                ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(1413342852, true, destination);
                NavigatorProvider navigatorProvider = graphBuilder.getProvider();
                ComposeNavigator navigator = navigatorProvider.getNavigator(ComposeNavigator.class);
                KClass gamePadRoute = Reflection.getOrCreateKotlinClass(GamePadScreenRoute.class);
                ComposeNavigatorDestinationBuilder destinationBuilder = new ComposeNavigatorDestinationBuilder(navigator, gamePadRoute, Collections.emptyMap(), (Function4) content);
                graphBuilder.destination(destinationBuilder);
                NavDestinationContent destination1 = new NavDestinationContent(mainActivity, navController2, 1);
                ComposableLambda content1 = ComposableLambdaKt.composableLambdaInstance(-890084691, true, destination1);
                ComposeNavigator navigator2 = navigatorProvider.getNavigator(ComposeNavigator.class);
                KClass scanQrRoute = Reflection.getOrCreateKotlinClass(ScanQrScreenRoute.class);
                graphBuilder.destination(new ComposeNavigatorDestinationBuilder(navigator2, scanQrRoute, Collections.emptyMap(), (Function4) content1));
                return Unit.INSTANCE;
            }
            default: {
                List list = (List) obj;
                BarcodeDetectedHandler barcodeDetectedHandler = (BarcodeDetectedHandler) target;
                ClickActionRunnable clickActionRunnable = (ClickActionRunnable) extra;
                // Only the first barcode that passes the check is handled. The break stops the
                // loop, so the handler and the click action run at most once per list.
                for (com.google.mlkit.vision.barcode.common.Barcode barcode : (List<com.google.mlkit.vision.barcode.common.Barcode>) list) {
                    String strH = barcode.getRawValue();
                    // A null value becomes "" so the prefix comparison below cannot throw.
                    if ( strH == null) {
                        strH = "";
                    }
                    int iF = barcode.getValueType();
                    // Only the listed type codes are accepted, and only values whose leading part
                    // compares equal to "192.".
                    if ((iF == 2 || iF == 7 || iF == 8 || iF == 9) && kotlin.text.StringsKt.take(strH, 4).equals("192.")) {
                        barcodeDetectedHandler.invoke(strH);
                        clickActionRunnable.invoke();
                        break;
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
