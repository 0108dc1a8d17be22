/*
 * Provides three shared composable content lambdas, picked by switchId. Ids 0 and 1 emit nothing
 * and only act on the skip request, so they work as empty slots. Any other id emits the "IP
 * Address" text. Compose passes the Composer and the change bitmask, and every case uses the same
 * mask test.
 */
package app.gamepad.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import material.Texts;

public final class IpAddressContent implements Function2 {
    /**
     * These are created once in the static block, and callers use the singletons rather than
     * building new instances.
     */
    public static final IpAddressContent ipAddressContent;
    public static final IpAddressContent primaryContent;
    public static final IpAddressContent secondaryContent;
    public final int switchId;

    static {
        primaryContent = new IpAddressContent(0);
        secondaryContent = new IpAddressContent(1);
        ipAddressContent = new IpAddressContent(2);
    }

    public IpAddressContent(int switchId) {
        this.switchId = switchId;
    }

    // The composer skips the group when nothing changed.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        switch (this.switchId) {
            case 0:
                // 11 masks bits 0, 1 and 3. A masked value of 2 with composer.getSkipping() true calls
                // composer.skipToGroupEnd(); otherwise nothing is emitted.
                if ((changed & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                if ((changed & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                // For example, changed 2 masks to 2 and skips when the composer allows it, while
                // changed 3 masks to 3 and the text is emitted.
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    Texts.text("IP Address", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
