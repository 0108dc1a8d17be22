/*
 * A do-nothing button callback: it casts the argument to ButtonConfig, rejects null, and returns
 * Unit.
 */
package app.gamepad.ui;

import app.gamepad.data.ButtonConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickHandler implements Function1 {
    @Override
    public final Object invoke(Object buttonArg) {
        Intrinsics.checkNotNullParameter((ButtonConfig) buttonArg, "button");
        return Unit.INSTANCE;
    }
}
