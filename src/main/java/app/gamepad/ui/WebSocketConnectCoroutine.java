package app.gamepad.ui;

import com.lanmedex.wxgamepad.WebSocketViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Opens the socket from the view model's current host and port, with a new listener on each run.
 */
public final class WebSocketConnectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebSocketViewModel webSocketModel;

    public WebSocketConnectCoroutine(WebSocketViewModel webSocketViewModel, Continuation continuation) {
        super(2, continuation);
        this.webSocketModel = webSocketViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The view model is the only state, so each call gets a new instance that shares it.
        return new WebSocketConnectCoroutine(this.webSocketModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WebSocketConnectCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        WebSocketViewModel webSocketViewModel = this.webSocketModel;
        // The URL is read when the coroutine runs, not when it is created, so later state changes
        // are picked up.
        String serverUrl = "ws://" + ((IpUiState) webSocketViewModel.state.getValue()).ipAddress + ":" + ((IpUiState) webSocketViewModel.state.getValue()).port;
        webSocketViewModel.repository.connect(serverUrl, new WebSocketListener(webSocketViewModel));
        return Unit.INSTANCE;
    }
}
