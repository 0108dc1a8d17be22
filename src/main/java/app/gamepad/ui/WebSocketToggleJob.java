/*
 * A coroutine body that receives a Boolean connection state and copies it into the view model's
 * mutableIsConnected flow. create stores the argument on a new job, and invoke then runs
 * invokeSuspend on that job directly.
 */
package app.gamepad.ui;

import com.lanmedex.wxgamepad.WebSocketViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class WebSocketToggleJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public final WebSocketViewModel viewModel;

    public WebSocketToggleJob(WebSocketViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        WebSocketToggleJob job = new WebSocketToggleJob(this.viewModel, continuation);
        // The argument is kept here because invokeSuspend reads it from this field, not from its
        // own parameter.
        job.value = value;
        return job;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A non-Boolean argument fails here with ClassCastException.
        Boolean result = (Boolean) value;
        WebSocketToggleJob job = (WebSocketToggleJob) create(result, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Boolean isConnected = (Boolean) this.value;
        // For example, invoke(true, c) sets the flow to true, while a null value leaves the flow
        // unchanged.
        if (isConnected != null) {
            MutableStateFlow mutableIsConnected = this.viewModel.mutableIsConnected;
            mutableIsConnected.setValue(isConnected);
        }
        return Unit.INSTANCE;
    }
}
