/*
 * Maps OkHttp WebSocket callbacks onto the view model's state flows. onOpen marks the link as
 * connected but not ready and sends HSK, and a later HSK_DONE marks it ready. Each PONG confirms
 * the connection and sends another PING. Closing or failure clears the connected flag and records
 * an error, while HSK_DONE and PONG clear the error and reset retryCount to 0.
 */
package app.gamepad.ui;

import com.lanmedex.wxgamepad.WebSocketViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import okhttp3.Response;
import okhttp3.WebSocket;

public final class WebSocketListener extends okhttp3.WebSocketListener {
    public final WebSocketViewModel viewModel;

    public WebSocketListener(WebSocketViewModel webSocketViewModel) {
        this.viewModel = webSocketViewModel;
    }

    @Override
    public final void onClosing(WebSocket webSocket, int code, String reason) {
        // Only the connected flag changes here, and mutableIsReady keeps its last value.
        WebSocketViewModel webSocketViewModel = this.viewModel;
        webSocketViewModel.mutableIsConnected.setValue(Boolean.FALSE);
        webSocketViewModel.mutableErrorMessage.setValue("Connection closed");
    }

    @Override
    public final void onFailure(WebSocket webSocket, Throwable exception, Response response) {
        WebSocketViewModel webSocketViewModel = this.viewModel;
        // Both flags are cleared here. The error text comes from the exception and can be
        // null.
        webSocketViewModel.mutableIsConnected.setValue(Boolean.FALSE);
        webSocketViewModel.mutableIsReady.setValue(Boolean.FALSE);
        MutableStateFlow errorMessage = webSocketViewModel.mutableErrorMessage;
        String message = exception.getMessage();
        errorMessage.setValue(message);
    }

    @Override
    public final void onMessage(WebSocket webSocket, String text) {
        boolean isHandshakeDone = text.equals("HSK_DONE");
        WebSocketViewModel webSocketViewModel = this.viewModel;
        if (isHandshakeDone) {
            webSocketViewModel.mutableIsReady.setValue(Boolean.TRUE);
            MutableStateFlow errorMessage = webSocketViewModel.mutableErrorMessage;
            errorMessage.setValue(null);
            webSocketViewModel.retryCount = 0;
            return;
        }
        // Any text other than HSK_DONE and PONG fails both tests and changes no state.
        if (text.equals("PONG")) {
            webSocketViewModel.mutableIsConnected.setValue(Boolean.TRUE);
            MutableStateFlow errorMessage = webSocketViewModel.mutableErrorMessage;
            errorMessage.setValue(null);
            // Each PONG is answered with another PING to keep the connection alive.
            WebSocket session = webSocketViewModel.repository.webSocket;
            // This uses the repository's current socket, not the callback's webSocket parameter,
            // and sends no PING when that socket is null.
            if (session != null) {
                session.send("PING");
            }
            webSocketViewModel.retryCount = 0;
        }
    }

    @Override
    public final void onOpen(WebSocket webSocket, Response response) {
        WebSocketViewModel webSocketViewModel = this.viewModel;
        webSocketViewModel.mutableIsConnected.setValue(Boolean.TRUE);
        // Ready is reset here, so a reconnected link stays not ready until a new HSK_DONE arrives.
        webSocketViewModel.mutableIsReady.setValue(Boolean.FALSE);
        WebSocket session = webSocketViewModel.repository.webSocket;
        if (session != null) {
            session.send("HSK");
        }
    }
}
