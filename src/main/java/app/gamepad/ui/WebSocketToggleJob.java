package app.gamepad.ui;

import com.lanmedex.wxgamepad.WebSocketViewModel;

import core.Dispatchers;
import coroutines.Continuation;
import flow.MutableState;
import functions.SuspendFunction2;
import support.ResultThrower;
import suspend.ContinuationImpl;

/**
 * Copies each Boolean it receives into the view model's mutableIsConnected.
 */
public final class WebSocketToggleJob extends ContinuationImpl implements SuspendFunction2 {
    public Object value;

    public final WebSocketViewModel viewModel;

    public WebSocketToggleJob(WebSocketViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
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
        WebSocketToggleJob job = (WebSocketToggleJob) create((Continuation) b, result);
        Dispatchers unit = Dispatchers.UNIT;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultThrower.throwOnFailure(result);
        Boolean valueIsConnected = (Boolean) this.value;
        // A null value leaves the connection state unchanged.
        if (valueIsConnected != null) {
            MutableState mutable = this.viewModel.mutableIsConnected;
            mutable.getClass();
            mutable.update(null, valueIsConnected);
        }
        return Dispatchers.UNIT;
    }
}
