package app.gamepad.ui;

import android.util.Log;

import com.lanmedex.wxgamepad.ConnectionViewModel;

import java.io.IOException;
import java.io.UncheckedIOException;

import kotlinx.coroutines.flow.MutableStateFlow;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Socket callbacks that write each connection event into viewModel.mutableConnectionState.
 */
public final class ConnectionListener extends WebSocketListener {
    public final String serverAddress;
    public final ConnectionViewModel viewModel;

    public ConnectionListener(String serverAddress, ConnectionViewModel viewModel) {
        this.serverAddress = serverAddress;
        this.viewModel = viewModel;
    }

    @Override
    public final void onClosing(WebSocket webSocket, int code, String reason) {
        // Any close, whatever its code or reason, sets the state to Disconnected.
        Log.w("WebSocket", "Connection is closing. Code: " + code + ", Reason: " + reason);
        MutableStateFlow mutableConnectionState = this.viewModel.mutableConnectionState;
        DisconnectedState disconnected = DisconnectedState.INSTANCE;
        mutableConnectionState.setValue(disconnected);
    }

    @Override
    public final void onFailure(WebSocket webSocket, Throwable e, Response response) {
        Log.w("WebSocket", "Connection failed: " + e.getMessage());
        // When response is null, nothing is logged about a body and only the error state is set.
        if (response != null) {
            ResponseBody responseBody = response.body();
            String body;
            // string() reads the body in the charset its content type names, UTF-8 when none is named.
            // Names and values alternate; look for the "charset" parameter
            // Java throws IllegalArgumentException for both illegal and
            // unsupported charset names. In either case the default charset stays
            // in place.
            // The body source is closed by ResponseBody.string on both the success path and the failure path. On
            // failure the throwable is rethrown after closing.
            if (responseBody != null) {
                try {
                    body = responseBody.string();
                } catch (IOException ioException) {
                    throw new UncheckedIOException(ioException);
                }
            } else {
                body = null;
            }
            Log.e("WebSocket", "Response: " + body);
        }
        MutableStateFlow mutableConnectionState = this.viewModel.mutableConnectionState;
        // The message is always built from e.getMessage(), even when that is null.
        ErrorState errorState = new ErrorState("Connection error: " + e.getMessage());
        mutableConnectionState.setValue(errorState);
    }

    @Override
    public final void onMessage(WebSocket webSocket, String text) {
        String msg = "Received message: ".concat(text);
        Log.w("WebSocket", msg);
        // Both HSK_DONE and PING reset retryCount, mark the state connected and reply with PONG.
        // Any other message is only logged.
        if (text.equals("HSK_DONE") || text.equals("PING")) {
            this.viewModel.retryCount = 0;
            ConnectedState connected = ConnectedState.INSTANCE;
            MutableStateFlow mutableConnectionState = this.viewModel.mutableConnectionState;
            mutableConnectionState.setValue(connected);
            WebSocket session = this.viewModel.repository.webSocket;
            // With no stored socket the PONG is not sent, but it is still logged as sent.
            if (session != null) {
                session.send("PONG");
            }
            Log.w("WebSocket", "Connection send : PONG");
        }
    }

    @Override
    public final void onOpen(WebSocket webSocket, Response response) {
        // On open the state becomes connected before the handshake is sent. HSK_DONE is handled in
        // onMessage.
        Log.w("WebSocket", "Connection opened with server: " + this.serverAddress);
        MutableStateFlow mutableConnectionState = this.viewModel.mutableConnectionState;
        ConnectedState connected = ConnectedState.INSTANCE;
        mutableConnectionState.setValue(connected);
        WebSocket session = this.viewModel.repository.webSocket;
        if (session != null) {
            session.send("HSK");
        }
    }
}
