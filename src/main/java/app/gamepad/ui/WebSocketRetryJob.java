/*
 * A coroutine body that adds one to the view model's retryCount. invoke builds a fresh job through
 * create and calls invokeSuspend directly, so a single call finishes without suspending and
 * returns Unit.
 */
package app.gamepad.ui;

import com.lanmedex.wxgamepad.WebSocketViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class WebSocketRetryJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebSocketViewModel viewModel;

    public WebSocketRetryJob(WebSocketViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value is ignored because the body uses no argument.
        return new WebSocketRetryJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        CoroutineScope scope = (CoroutineScope) receiver;
        // A new instance is created for each call, so no job state carries over between calls.
        WebSocketRetryJob job = (WebSocketRetryJob) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This rethrows if the result holds a failure. With the Unit passed by invoke, it does
        // nothing.
        ResultKt.throwOnFailure(result);
        this.viewModel.retryCount++;
        return Unit.INSTANCE;
    }
}
