/*
 * Turns one-argument callbacks from the Compose UI into concrete actions, picking the action by
 * the branch number fixed at construction. Branch 0 moves a dragged button along x, branch 1 runs
 * a click callback and then hides a visible flag, branch 2 adds the game pad and QR scan screens
 * to a navigation graph, and every other branch scans detected barcodes for an address-like value.
 * The target and extra fields change meaning with the branch, so the casts only hold when the
 * constructor received the types that branch expects.
 */
package app.gamepad.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder;

import com.google.mlkit.vision.barcode.common.Barcode;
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
import kotlin.text.StringsKt;

public final class ActionLambda implements Function1 {

    /**
     * Selects the case in invoke. Values 0, 1 and 2 are explicit, and any other value falls to the
     * barcode case.
     */
    public final int branch;
    public final Object target;
    public final Object extra;

    public ActionLambda(Object target, int branch, Object extra) {
        this.branch = branch;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.branch) {
            // Horizontal drag: the delta is added to x only and y is passed
            // through unchanged.
            case 0: {
                float floatValue = ((Float) argument).floatValue();
                Function2 onUpdatePosition = (Function2) target;
                Intrinsics.checkNotNullParameter(onUpdatePosition, "$onUpdatePosition");
                ButtonConfig buttonConfig = (ButtonConfig) extra;
                Intrinsics.checkNotNullParameter(buttonConfig, "$draggableButton");
                // Example: with x = 100 and a drag delta of 12.5, the callback receives (112.5,
                // y). The delta is added to the stored config value, so the caller must pass a
                // per-event delta rather than a running total.
                onUpdatePosition.invoke(Float.valueOf(buttonConfig.x + floatValue), Float.valueOf(buttonConfig.y));
                return Unit.INSTANCE;
            }
            // The callback runs before the state is set to false, so it still sees the visible
            // state as it was at the click.
            case 1: {
                Function0 clickCallback = (Function0) target;
                clickCallback.invoke();
                MutableState visibleState = (MutableState) extra;
                visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            // Builds the graph inside the NavHost builder. Each destination pairs a route class
            // with a composable that wraps NavDestinationContent, which gets kind 0 for the game
            // pad and kind 1 for the scanner. Both destinations share the same activity and nav
            // controller.
            case 2: {
                NavGraphBuilder graphBuilder = (NavGraphBuilder) argument;
                MainActivity mainActivity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                NavHostController navController = (NavHostController) extra;
                Intrinsics.checkNotNullParameter(navController, "$navController");
                Intrinsics.checkNotNullParameter(graphBuilder, "$this$NavHost");
                NavDestinationContent gamePadDestination = new NavDestinationContent(mainActivity, navController, 0);
                ComposableLambda gamePadContent = ComposableLambdaKt.composableLambdaInstance(1413342852, true, gamePadDestination);
                NavigatorProvider navigatorProvider = graphBuilder.getProvider();
                ComposeNavigator gamePadNavigator = navigatorProvider.getNavigator(ComposeNavigator.class);
                KClass gamePadRoute = Reflection.getOrCreateKotlinClass(GamePadScreenRoute.class);
                ComposeNavigatorDestinationBuilder destinationBuilder = new ComposeNavigatorDestinationBuilder(gamePadNavigator, gamePadRoute, Collections.emptyMap(), (Function4) gamePadContent);
                // The game pad destination is added first and the scan destination second. Both
                // come from the same navigator provider and have no argument type map.
                graphBuilder.destination(destinationBuilder);
                NavDestinationContent scanQrDestination = new NavDestinationContent(mainActivity, navController, 1);
                ComposableLambda scanQrContent = ComposableLambdaKt.composableLambdaInstance(-890084691, true, scanQrDestination);
                ComposeNavigator scanQrNavigator = navigatorProvider.getNavigator(ComposeNavigator.class);
                KClass scanQrRoute = Reflection.getOrCreateKotlinClass(ScanQrScreenRoute.class);
                graphBuilder.destination(new ComposeNavigatorDestinationBuilder(scanQrNavigator, scanQrRoute, Collections.emptyMap(), (Function4) scanQrContent));
                return Unit.INSTANCE;
            }
            // The argument must be a list of ML Kit Barcode objects. An empty list does nothing.
            default: {
                List barcodes = (List) argument;
                BarcodeDetectedHandler barcodeDetectedHandler = (BarcodeDetectedHandler) target;
                ClickActionRunnable clickActionRunnable = (ClickActionRunnable) extra;
                for (Barcode barcode : (List<Barcode>) barcodes) {
                    String rawValue = barcode.getRawValue();
                    // A null raw value becomes the empty string, which can never pass the prefix
                    // test below.
                    if ( rawValue == null) {
                        rawValue = "";
                    }
                    int valueType = barcode.getValueType();
                    // Only email, text, URL and Wi-Fi barcodes qualify, and only when the first
                    // four characters are "192.". take returns the whole string when it is
                    // shorter, so "192" fails the test.
                    if ((valueType == Barcode.TYPE_EMAIL || valueType == Barcode.TYPE_TEXT || valueType == Barcode.TYPE_URL || valueType == Barcode.TYPE_WIFI) && StringsKt.take(rawValue, 4).equals("192.")) {
                        barcodeDetectedHandler.invoke(rawValue);
                        clickActionRunnable.invoke();
                        // Only the first matching barcode is delivered. The handler gets its raw
                        // value, the runnable is invoked, and later barcodes in the same list are
                        // ignored.
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
