/*
 * Adapts a one-argument lambda by kind. Kinds 1 and 2 are used as DisposableEffect bodies, so
 * their cleanup runs when the effect leaves the composition.
 */
package app.gamepad.ui;

import android.os.PowerManager;

import java.util.concurrent.ExecutorService;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 forwards the new address text to its onIpChange. Kinds 1 and 2 return a DisposableEffectResult
 * releasing the wake lock or shutting down the executor.
 */
public final class ResourceDisposer implements Function1 {

    public final int kind;
    public final Object target;

    public ResourceDisposer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0: {
                String text = (String) argument;
                Function1 onIpChange = (Function1) this.target;
                // The text is checked for null before it reaches the callback. The callback itself
                // is not checked.
                Intrinsics.checkNotNullParameter(text, "it");
                onIpChange.invoke(text);
                return Unit.INSTANCE;
            }
            case 1: {
                // The scope argument must be a DisposableEffectScope in both effect kinds, or the cast throws.
                DisposableEffectScope effectScope = (DisposableEffectScope) argument;
                PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) this.target;
                Intrinsics.checkNotNullParameter(effectScope, "$this$DisposableEffect");
                return effectScope.onDispose(() -> {
                    // The lock is released only while it is still held, so disposing after it was
                    // already let go does nothing.
                    if (wakeLock.isHeld()) {
                        wakeLock.release();
                    }
                    return Unit.INSTANCE;
                });
            }
            default: {
                DisposableEffectScope effectScope = (DisposableEffectScope) argument;
                ExecutorService executorService = (ExecutorService) this.target;
                Intrinsics.checkNotNullParameter(effectScope, "$this$DisposableEffect");
                return effectScope.onDispose(() -> {
                    // Shuts the executor down without waiting. Tasks already submitted may still
                    // run, but no new ones are accepted.
                    executorService.shutdown();
                    return Unit.INSTANCE;
                });
            }
        }
    }
}
