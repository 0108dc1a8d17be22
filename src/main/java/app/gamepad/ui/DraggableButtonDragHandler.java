package app.gamepad.ui;

import y2.ButtonConfig;

/**
 * Adapts a two-Float callback to ButtonPressHandler.j for one fixed button.
 */
public final class DraggableButtonDragHandler implements n5.e_2 {

    public final ButtonConfig draggableButton;
    public final ButtonPressHandler dragHandler;

    public DraggableButtonDragHandler(ButtonPressHandler buttonPressHandler, ButtonConfig buttonConfig) {
        dragHandler = buttonPressHandler;
        draggableButton = buttonConfig;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        // Both arguments must be Float; anything else throws ClassCastException.
        Float x = (Float) obj;
        Float y = (Float) obj2;
        dragHandler.j(draggableButton, x, y);
        return b5.x_2.a;
    }
}
