/*
 * Coroutine body that acquires a wake lock with a timeout. invoke creates a copy that carries the
 * same wake lock and is tied to the caller's continuation. It then runs invokeSuspend, which
 * rethrows a failed result before acquiring.
 */
package app.gamepad.ui;

import android.os.PowerManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WakeLockAcquireCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Every instance made through create shares this lock, so repeated runs acquire the same
     * PowerManager.WakeLock. A timed acquire releases itself once the timeout passes.
     */
    public final PowerManager.WakeLock wakeLock;

    public WakeLockAcquireCoroutine(PowerManager.WakeLock wakeLock, Continuation continuation) {
        super(2, continuation);
        this.wakeLock = wakeLock;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new WakeLockAcquireCoroutine(this.wakeLock, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WakeLockAcquireCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Held for at most ten minutes.
        this.wakeLock.acquire(600000L);
        return Unit.INSTANCE;
    }
}
