package app.gamepad.ui;

import com.lanmedex.wxgamepad.WebSocketViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Copies each Boolean it receives into the view model's mutableIsConnected.
 */
public final class WebSocketToggleJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public final WebSocketViewModel viewModel;

    public WebSocketToggleJob(WebSocketViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WebSocketToggleJob job = new WebSocketToggleJob(this.viewModel, continuation);
        // The value is kept on the new job because invokeSuspend reads it from the instance and
        // not from its argument.
        job.value = obj;
        return job;
    }

    @Override
    public final Object invoke(Object obj, Object b) {
        Boolean result = (Boolean) obj;
        // The job is created and run to the end at once, so this never suspends.
        WebSocketToggleJob job = (WebSocketToggleJob) create(result, (Continuation) b);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Boolean valueIsConnected = (Boolean) this.value;
        // A null value leaves the connection state unchanged.
        if (valueIsConnected != null) {
            MutableStateFlow mutable = this.viewModel.mutableIsConnected;
            mutable.getClass();
            mutable.setValue(valueIsConnected);
        }
        return Unit.INSTANCE;
    }
}
