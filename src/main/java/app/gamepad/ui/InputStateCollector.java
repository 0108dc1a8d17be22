package app.gamepad.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body whose only work is the ResultKt.throwOnFailure call in invokeSuspend.
 */
public final class InputStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public InputStateCollector(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The arity 2 is fixed here, whatever value the original instance was built with.
        return new InputStateCollector(2, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument must be a CoroutineScope.
        InputStateCollector state = (InputStateCollector) create((Continuation) o1, (CoroutineScope) o);
        Unit unit = Unit.INSTANCE;
        state.invokeSuspend(unit);
        return unit;
    }

    private InputStateCollector create(Continuation continuation, Object obj) {
        return (InputStateCollector) create(obj, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        return Unit.INSTANCE;
    }
}
