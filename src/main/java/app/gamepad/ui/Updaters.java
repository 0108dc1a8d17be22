/*
 * Performs the compare-and-apply step of a layout node update: the composer's remembered slot
 * holds the last value, and the setter is queued through composer.apply only when the node is
 * being inserted or the value changed.
 */
package app.gamepad.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Updater.set of a layout node, written out for the Java composable bodies (Java cannot call the
 * value class's method): the setter runs on insert or when the value differs from the remembered
 * one.
 */
final class Updaters {
    private Updaters() {
    }

    static void set(Object value, Composer composer, Function2 setter) {
        // Inserting always applies because a new node has no earlier value; on recomposition,
        // passing an equal value skips the apply.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** The key-hash write, once the caller has checked that the hash changed. */
    static void updateKeyHash(int hash, Composer composer, int value, Function2 setter) {
        // The hash is remembered before the setter is queued, so the next comparison sees it.
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }
}
