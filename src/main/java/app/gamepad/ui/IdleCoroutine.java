package app.gamepad.ui;

import b5.Unit;
import f5.Continuation;
import h5.SuspendLambda;
import k3.S5_2;
import n5.Function2;

/**
 * Does no work beyond calling S5_2.b and returning Unit.
 */
public final class IdleCoroutine extends SuspendLambda implements Function2 {
    public IdleCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation f(Continuation continuation, Object value) {
        // New instances always get arity 2, and the value argument is not kept.
        return new IdleCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((IdleCoroutine) f((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        S5_2.b(result);
        return Unit.INSTANCE;
    }
}
