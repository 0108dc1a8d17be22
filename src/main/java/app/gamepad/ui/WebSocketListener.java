package app.gamepad.ui;

import com.lanmedex.wxgamepad.WebSocketViewModel;

import B5.T_2;
import O5.A_2;
import O5.w_2;
import b6.g_2;
import k3.P4_2;

/**
 * Copies socket events into the view model's connection flags and error message.
 */
public final class WebSocketListener extends P4_2 {
    public final WebSocketViewModel viewModel;

    public WebSocketListener(WebSocketViewModel webSocketViewModel) {
        this.viewModel = webSocketViewModel;
    }

    @Override
    public final void a(g_2 webSocket, int code, String reason) {
        WebSocketViewModel webSocketViewModel = this.viewModel;
        // Every close clears the connected flag and sets the same text, whatever the code and
        // reason.
        webSocketViewModel.mutableIsConnected.j(null, Boolean.FALSE);
        webSocketViewModel.mutableErrorMessage.j(null, "Connection closed");
    }

    @Override
    public final void b(g_2 webSocket, Exception exception, w_2 response) {
        WebSocketViewModel webSocketViewModel = this.viewModel;
        // Only the ready flag is cleared here. The error text comes from the exception and can be
        // null.
        webSocketViewModel.mutableIsReady.j(null, Boolean.FALSE);
        T_2 mutableValueFlow = webSocketViewModel.mutableErrorMessage;
        String message = exception.getMessage();
        mutableValueFlow.i(message);
    }

    @Override
    public final void c(g_2 webSocket, String text) {
        // Matching is exact and case-sensitive, and any other text is ignored.
        boolean isHandshakeDone = text.equals("HSK_DONE");
        WebSocketViewModel webSocketViewModel = this.viewModel;
        if (isHandshakeDone) {
            webSocketViewModel.mutableIsConnected.j(null, Boolean.TRUE);
            T_2 mutableValueFlow = webSocketViewModel.mutableErrorMessage;
            mutableValueFlow.i(null);
            // Both a completed handshake and a PONG reset the retry counter to 0.
            webSocketViewModel.retryCount = 0;
            return;
        }
        if (text.equals("PONG")) {
            webSocketViewModel.mutableIsConnected.j(null, Boolean.TRUE);
            T_2 mutableValueFlow2 = webSocketViewModel.mutableErrorMessage;
            mutableValueFlow2.i(null);
            // Each PONG is answered with another PING to keep the connection alive.
            g_2 session = webSocketViewModel.repository.session;
            if (session != null) {
                session.g("PING");
            }
            webSocketViewModel.retryCount = 0;
        }
    }

    @Override
    public final void d(A_2 webSocket, w_2 response) {
        WebSocketViewModel webSocketViewModel = this.viewModel;
        // On open the socket counts as connected but not ready. HSK is sent only when the
        // repository has a session.
        webSocketViewModel.mutableIsConnected.j(null, Boolean.TRUE);
        webSocketViewModel.mutableIsReady.j(null, Boolean.FALSE);
        g_2 session = webSocketViewModel.repository.session;
        if (session != null) {
            session.g("HSK");
        }
    }
}
