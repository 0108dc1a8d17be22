package app.gamepad.ui;

import y2.ButtonConfig;
import app.gamepad.screen.ListGridKt;

/**
 * Draws one draggable button by handing its config and callbacks to ListGridKt.a.
 */
public final class DraggableButtonContent implements n5.e_2 {

    public final ButtonConfig draggableButton;
    public final n5.a_2 onPress;
    public final n5.a_2 onTap;
    public final n5.a_2 onRelease;
    public final n5.e_2 onUpdatePosition;
    public final int stateFlags;
    public final int changedFlags;

    public DraggableButtonContent(ButtonConfig buttonConfig, n5.a_2 clickCallback, n5.a_2 clickCallback2, n5.a_2 clickCallback3, n5.e_2 updateCallback, int i, int i2) {
        draggableButton = buttonConfig;
        onPress = clickCallback;
        onTap = clickCallback2;
        onRelease = clickCallback3;
        onUpdatePosition = updateCallback;
        stateFlags = i;
        changedFlags = i2;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        k0.p_2 composer = (k0.p_2) obj;
        ((Number) obj2).intValue();
        ButtonConfig buttonConfig = draggableButton;
        o5.h.f("$draggableButton", buttonConfig);
        n5.a_2 callback = onPress;
        o5.h.f("$onPress", callback);
        n5.a_2 clickCallback2 = onTap;
        o5.h.f("$onTap", clickCallback2);
        n5.a_2 callback2 = onRelease;
        o5.h.f("$onRelease", callback2);
        n5.e_2 updateCallback = onUpdatePosition;
        o5.h.f("$onUpdatePosition", updateCallback);
        // The low bit is always set on changedFlags before it goes through k0.d_2.S. stateFlags is
        // forwarded as given.
        int changed = k0.d_2.S(changedFlags | 1);
        ListGridKt.a(buttonConfig, callback, clickCallback2, callback2, updateCallback, stateFlags, composer, changed);
        return b5.x_2.a;
    }
}
