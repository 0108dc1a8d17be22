/*
 * Provides the inner content of three buttons as shared singletons, one per switchId. Id 0 shows a
 * "Scan QR" label, a spacer sized 8 and an icon sized 24. Id 1 shows "Cancel", and 2 or any other
 * id shows "Connect". Compose passes the button scope, the Composer and the change bitmask, and
 * the scope is never read. Every case applies the same mask test to decide between emitting its
 * content and skipping the group.
 */
package app.gamepad.ui;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;

import layout.Modifiers;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import material.Icons;
import material.Texts;

public final class ConnectionButtonsContent implements Function3 {
    /**
     * All three are built once in the static block and shared, so each button's content is the
     * same object every time it is used.
     */
    public static final ConnectionButtonsContent cancelButtonContent;
    public static final ConnectionButtonsContent connectButtonContent;
    public static final ConnectionButtonsContent scanButtonContent;
    public final int switchId;

    static {
        scanButtonContent = new ConnectionButtonsContent(0);
        cancelButtonContent = new ConnectionButtonsContent(1);
        connectButtonContent = new ConnectionButtonsContent(2);
    }

    public ConnectionButtonsContent(int switchId) {
        this.switchId = switchId;
    }

    // Content is emitted unless nothing changed and the composer can skip.
    @Override
    public final Object invoke(Object buttonScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        switch (this.switchId) {
            // For example, changed 16 masks to 16 and may skip, while 17 masks to 17 and 80 masks
            // to 80, and both of those emit.
            case 0:
                // 81 masks bits 0, 4 and 6. Only a masked value of exactly 16 with composer.getSkipping()
                // returning true takes the skip path.
                if ((changed & 81) != 16 || !composer.getSkipping()) {
                    Texts.text("Scan QR", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    SpacerKt.Spacer(Modifiers.size(Modifier.Companion, 8), composer, 6);
                    Icons.icon(PainterResources_androidKt.painterResource(2131230829, composer, 0), null, Modifiers.size(Modifier.Companion, 24), 0L, composer, 440, 8);
                } else {
                    // Skipping to the group end keeps what was emitted before, so the label,
                    // spacer and icon stay as they were.
                    composer.skipToGroupEnd();
                }
                break;
            // Cases 1 and 2 use the same skip rule but each emits only one text.
            case 1:
                if ((changed & 81) != 16 || !composer.getSkipping()) {
                    Texts.text("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                if ((changed & 81) != 16 || !composer.getSkipping()) {
                    Texts.text("Connect", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
