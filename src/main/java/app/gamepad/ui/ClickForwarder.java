/*
 * Wraps a zero-argument callback so a composable can pass a stable click lambda. Both kinds check
 * the callback for null and invoke it, and they differ only in the parameter name the null check
 * reports.
 */
package app.gamepad.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ClickForwarder implements Function0 {

    public final int kind;
    public final Function0 action;

    public ClickForwarder(Function0 clickCallback, int kind) {
        this.kind = kind;
        this.action = clickCallback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Function0 clickCallback = this.action;
                Intrinsics.checkNotNullParameter(clickCallback, "$onScanClick");
                clickCallback.invoke();
                return Unit.INSTANCE;
            }
            // Any kind other than 0 reports the callback as onTap when the null check fails.
            default: {
                Function0 clickCallback = this.action;
                Intrinsics.checkNotNullParameter(clickCallback, "$onTap");
                clickCallback.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
