package app.gamepad.ui;

import android.os.PowerManager;

import java.util.concurrent.ExecutorService;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 forwards the new address text to the ipChangeReference. Kinds 1 and 2 return a DisposableEffectResult
 * releasing the wake lock or shutting down the executor.
 */
public final class ResourceDisposer implements Function1 {

    public final int kind;
    public final Object target;

    public ResourceDisposer(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                String str = (String) obj;
                Function1 ipChangeReference = (Function1) this.target;
                Intrinsics.checkNotNullParameter(str, "it");
                ipChangeReference.invoke(str);
                return Unit.INSTANCE;
            }
            case 1: {
                // The scope argument must be a DisposableEffectScope in both effect kinds, or the cast throws.
                DisposableEffectScope effectScope = (DisposableEffectScope) obj;
                PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) this.target;
                Intrinsics.checkNotNullParameter(effectScope, "$this$DisposableEffect");
                return effectScope.onDispose(() -> {
                    // Releasing a reference-counted lock that is not held throws, so release only when
                    // held.
                    if (wakeLock.isHeld()) {
                        wakeLock.release();
                    }
                    return Unit.INSTANCE;
                });
            }
            default: {
                DisposableEffectScope effectScope2 = (DisposableEffectScope) obj;
                ExecutorService executorService = (ExecutorService) this.target;
                Intrinsics.checkNotNullParameter(effectScope2, "$this$DisposableEffect");
                return effectScope2.onDispose(() -> {
                    executorService.shutdown();
                    return Unit.INSTANCE;
                });
            }
        }
    }
}
