/*
 * Acts as a coroutine body whose only work is to rethrow a failed result. invoke creates a fresh
 * instance and runs its body at once with Unit.
 */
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

    public InputStateCollector(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value is not kept, and every instance is created with arity 2.
        return new InputStateCollector(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The first argument must be a CoroutineScope.
        InputStateCollector collector = (InputStateCollector) create((Continuation) completion, (CoroutineScope) scope);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    private InputStateCollector create(Continuation continuation, Object value) {
        // Swaps the argument order so that invoke can call the two-argument create.
        return (InputStateCollector) create(value, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
