/*
 * Coroutine body run through invoke. Each call creates a fresh instance tied to the given
 * continuation and runs invokeSuspend with Unit, so it finishes without suspending.
 */
package app.gamepad.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Does no work beyond calling ResultKt.throwOnFailure and returning Unit.
 */
public final class IdleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * arity goes straight to SuspendLambda. create always passes 2, which matches the two-argument
     * invoke.
     */
    public IdleCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new IdleCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((IdleCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
