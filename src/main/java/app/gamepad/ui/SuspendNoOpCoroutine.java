/*
 * Coroutine body run through invoke. Each call builds a new instance through create with the given
 * continuation and runs invokeSuspend with Unit, which finishes at once without suspending.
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
public final class SuspendNoOpCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public SuspendNoOpCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is dropped, and the new instance always gets arity 2 whatever this
        // instance's arity was.
        return new SuspendNoOpCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuspendNoOpCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
