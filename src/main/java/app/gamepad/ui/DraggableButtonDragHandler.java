/*
 * Turns an (x, y) callback into a call on a three-argument handler, with the fixed button inserted
 * first.
 */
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

    public DraggableButtonDragHandler(Function3 dragHandler, ButtonConfig draggableButton) {
        this.dragHandler = dragHandler;
        this.draggableButton = draggableButton;
    }

    @Override
    public final Object invoke(Object xArg, Object yArg) {
        Float x = (Float) xArg;
        Float y = (Float) yArg;
        // Both arguments must be Float objects, or the casts fail. The handler receives them as
        // (button, x, y).
        dragHandler.invoke(draggableButton, x, y);
        return Unit.INSTANCE;
    }
}
