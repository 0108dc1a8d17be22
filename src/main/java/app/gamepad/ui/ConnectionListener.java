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

    public ConnectionListener(String str, ConnectionViewModel connectionViewModel) {
        this.serverAddress = str;
        this.viewModel = connectionViewModel;
    }

    @Override
    public final void onClosing(WebSocket webSocket, int code, String str) {
        // Any close, whatever its code or reason, sets the state to Disconnected.
        Log.w("WebSocket", "Connection is closing. Code: " + code + ", Reason: " + str);
        MutableStateFlow mutableConnectionState = this.viewModel.mutableConnectionState;
        DisconnectedState disconnectedObj = DisconnectedState.INSTANCE;
        mutableConnectionState.getClass();
        mutableConnectionState.setValue(disconnectedObj);
    }

    @Override
    public final void onFailure(WebSocket webSocket, Throwable e, Response response) {
        Log.w("WebSocket", "Connection failed: " + e.getMessage());
        // When response is null, nothing is logged about a body and only the error state is set.
        if (response != null) {
            ResponseBody err = response.body();
            String body;
            // string() reads the body in the charset its content type names, UTF-8 when none is named.
            // Names and values alternate; look for the "charset" parameter
            // Java throws IllegalArgumentException for both illegal and
            // unsupported charset names. In either case the default charset stays
            // in place.
            // The body source is closed by ResponseBody.string on both the success path and the failure path. On
            // failure the throwable is rethrown after closing.
            if (err != null) {
                try {
                    body = err.string();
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
        ErrorState errorStateObj = new ErrorState("Connection error: " + e.getMessage());
        mutableConnectionState.getClass();
        mutableConnectionState.setValue(errorStateObj);
    }

    @Override
    public final void onMessage(WebSocket webSocket, String str) {
        String msg = "Received message: ".concat(str);
        Log.w("WebSocket", msg);
        // Both HSK_DONE and PING reset retryCount, mark the state connected and reply with PONG.
        // Any other message is only logged.
        if (str.equals("HSK_DONE") || str.equals("PING")) {
            this.viewModel.retryCount = 0;
            ConnectedState connectedObj = ConnectedState.INSTANCE;
            MutableStateFlow mutableConnectionState = this.viewModel.mutableConnectionState;
            mutableConnectionState.getClass();
            mutableConnectionState.setValue(connectedObj);
            WebSocket cached = this.viewModel.repository.webSocket;
            // With no cached socket the PONG is not sent, but it is still logged as sent.
            if (cached != null) {
                cached.send("PONG");
            }
            Log.w("WebSocket", "Connection send : PONG");
        }
    }

    @Override
    public final void onOpen(WebSocket client, Response response) {
        // On open the state becomes connected before the handshake is sent. HSK_DONE is handled in
        // onMessage.
        Log.w("WebSocket", "Connection opened with server: " + this.serverAddress);
        MutableStateFlow mutableConnectionState = this.viewModel.mutableConnectionState;
        ConnectedState connectedObj = ConnectedState.INSTANCE;
        mutableConnectionState.getClass();
        mutableConnectionState.setValue(connectedObj);
        WebSocket cached = this.viewModel.repository.webSocket;
        if (cached != null) {
            cached.send("HSK");
        }
    }
}
