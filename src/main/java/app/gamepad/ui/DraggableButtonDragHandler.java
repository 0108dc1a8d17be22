package app.gamepad.ui;

import app.gamepad.data.ButtonConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Adapts a two-Float callback to Function3.invoke for one fixed button.
 */
public final class DraggableButtonDragHandler implements Function2 {

    public final ButtonConfig draggableButton;
    public final Function3 dragHandler;

    public DraggableButtonDragHandler(Function3 buttonPressHandler, ButtonConfig buttonConfig) {
        dragHandler = buttonPressHandler;
        draggableButton = buttonConfig;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments must be Float; anything else throws ClassCastException.
        Float x = (Float) obj;
        Float y = (Float) obj2;
        dragHandler.invoke(draggableButton, x, y);
        return Unit.INSTANCE;
    }
}
