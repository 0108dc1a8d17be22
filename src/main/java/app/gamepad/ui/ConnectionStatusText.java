/*
 * Draws the label inside a Button's row: "Connected", "Connecting" or "Not Connected", chosen from
 * the connection state it holds. The text call is skipped when the composer reports no change.
 */
package app.gamepad.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import material.Texts;

public final class ConnectionStatusText implements Function3 {

    /**
     * The state is compared by equality, so only the ConnectedState and ConnectingState singletons
     * have labels of their own.
     */
    public final ConnectionState connectionState;

    public ConnectionStatusText(ConnectionState connectionState) {
        this.connectionState = connectionState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope rowScope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The row scope is only null-checked. The text does not use it.
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        // When the bits of the flags under mask 81 equal 16 and composer.getSkipping() is true, no text is
        // emitted for this call.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ConnectedState connectedState = ConnectedState.INSTANCE;
            if (Intrinsics.areEqual(this.connectionState, connectedState)) {
                // Each branch opens with its own key and closes with endReplaceGroup(). Keep the keys
                // distinct and the calls paired.
                composer.startReplaceGroup(-949037994);
                Texts.text("Connected", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                composer.endReplaceGroup();
            } else if (Intrinsics.areEqual(this.connectionState, ConnectingState.INSTANCE)) {
                composer.startReplaceGroup(-948946699);
                Texts.text("Connecting", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-948876174);
                Texts.text("Not Connected", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
