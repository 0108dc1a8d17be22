package app.gamepad.ui;

import com.lanmedex.wxgamepad.WebSocketViewModel;

import core.Dispatchers;
import coroutines.Continuation;
import functions.SuspendFunction2;
import scope.Scope;
import support.ResultThrower;
import suspend.ContinuationImpl;

/**
 * Coroutine body that adds one to the view model's retryCount each time it runs.
 */
public final class WebSocketRetryJob extends ContinuationImpl implements SuspendFunction2 {
    public final WebSocketViewModel viewModel;

    public WebSocketRetryJob(WebSocketViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new WebSocketRetryJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        Scope scope = (Scope) receiver;
        WebSocketRetryJob job = (WebSocketRetryJob) create((Continuation) completion, scope);
        Dispatchers unit = Dispatchers.UNIT;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result is rethrown before the count changes.
        ResultThrower.throwOnFailure(result);
        this.viewModel.retryCount++;
        return Dispatchers.UNIT;
    }
}
