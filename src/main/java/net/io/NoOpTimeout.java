/*
 * Ignores every deadline and duration: the setters return this unchanged and throwIfReached never
 * throws.
 */
package net.io;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import okio.Timeout;

/** Our implementation of the Timeout class with no timeout behavior. */
public final class NoOpTimeout extends Timeout {
    @Override
    public final Timeout deadlineNanoTime(long deadlineNanoTime) {
        return this;
    }

    @Override
    public final void throwIfReached() {
    }

    @Override
    public final Timeout timeout(long duration, TimeUnit unit) {
        // unit is still null-checked even though it is then discarded.
        Intrinsics.checkNotNullParameter(unit, "unit");
        return this;
    }
}
