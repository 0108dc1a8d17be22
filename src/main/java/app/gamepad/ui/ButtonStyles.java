package app.gamepad.ui;

/**
 * Each style pairs a fixed int key with one content object. Reading these in the static block
 * initializes ConnectionButtonsContent and IpAddressContent first.
 */
public abstract class ButtonStyles {

    public static final s0.a_2 focusStyle;
    public static final s0.a_2 primaryStyle;
    public static final s0.a_2 secondaryStyle;
    public static final s0.a_2 errorStyle;
    public static final s0.a_2 pressedStyle;
    public static final s0.a_2 disabledStyle;

    static {
        primaryStyle = new s0.a_2( 1348688316, ConnectionButtonsContent.scanButtonContent, false);
        secondaryStyle = new s0.a_2(-1994116018, IpAddressContent.primaryContent, false);
        pressedStyle = new s0.a_2(-547535152, IpAddressContent.secondaryContent, false);
        disabledStyle = new s0.a_2(-1146997285, ConnectionButtonsContent.cancelButtonContent, false);
        errorStyle = new s0.a_2(410154962, ConnectionButtonsContent.connectButtonContent, false);
        focusStyle = new s0.a_2(1425377635, IpAddressContent.ipAddressContent, false);
    }

}
