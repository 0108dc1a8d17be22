/*
 * Provider that builds a new RetainedLifecycleImpl on each get call.
 */
package app.gamepad.ui;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

public final class ClientFactory implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
