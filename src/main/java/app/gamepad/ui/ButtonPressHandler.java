package app.gamepad.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Accepts any three arguments and always returns Unit.
 */
public final class ButtonPressHandler implements Function3 {
    // Button events are accepted but cause no action.
    @Override
    public final Object invoke(Object button, Object x, Object y) {
        return Unit.INSTANCE;
    }
}
