package app.gamepad.ui;

import android.os.PowerManager;

import b5.Unit;
import f5.Continuation;
import h5.SuspendLambda;
import k3.S5_2;
import n5.Function2;

/**
 * Acquires the given wake lock with a timeout when it runs and never releases it here.
 */
public final class WakeLockAcquireCoroutine extends SuspendLambda implements Function2 {
    public final PowerManager.WakeLock wakeLock;

    public WakeLockAcquireCoroutine(PowerManager.WakeLock wakeLock, Continuation continuation) {
        super(2, continuation);
        this.wakeLock = wakeLock;
    }

    @Override
    public final Continuation f(Continuation continuation, Object value) {
        return new WakeLockAcquireCoroutine(this.wakeLock, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WakeLockAcquireCoroutine) f((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        S5_2.b(result);
        // Held for at most ten minutes.
        this.wakeLock.acquire(600000L);
        return Unit.INSTANCE;
    }
}
