/*
 * Holds six composable lambdas, each built once when the class initializes, that wrap button and
 * address content defined in ConnectionButtonsContent and IpAddressContent. Callers such as
 * AppContent pass these fields directly as button content.
 */
package app.gamepad.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class ButtonStyles {

    public static final Function2 focusStyle;
    public static final Function3 primaryStyle;
    public static final Function2 secondaryStyle;
    public static final Function3 errorStyle;
    public static final Function2 pressedStyle;
    public static final Function3 disabledStyle;

    static {
        // The field names do not match their sources: primaryStyle holds the scan button content,
        // errorStyle the connect button content, and disabledStyle the cancel button content.
        primaryStyle = ComposableLambdaKt.composableLambdaInstance( 1348688316, false, ConnectionButtonsContent.scanButtonContent);
        secondaryStyle = ComposableLambdaKt.composableLambdaInstance(-1994116018, false, IpAddressContent.primaryContent);
        pressedStyle = ComposableLambdaKt.composableLambdaInstance(-547535152, false, IpAddressContent.secondaryContent);
        disabledStyle = ComposableLambdaKt.composableLambdaInstance(-1146997285, false, ConnectionButtonsContent.cancelButtonContent);
        errorStyle = ComposableLambdaKt.composableLambdaInstance(410154962, false, ConnectionButtonsContent.connectButtonContent);
        focusStyle = ComposableLambdaKt.composableLambdaInstance(1425377635, false, IpAddressContent.ipAddressContent);
    }

}
