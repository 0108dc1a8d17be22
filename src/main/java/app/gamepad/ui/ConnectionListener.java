package app.gamepad.ui;

import android.util.Log;

import com.lanmedex.wxgamepad.ConnectionViewModel;

import java.nio.charset.Charset;

import k3.P4_2;
import k3.P6;
import k3.t7;

/**
 * Socket callbacks that write each connection event into viewModel.mutableConnectionState.
 */
public final class ConnectionListener extends P4_2 {
    public final String serverAddress;
    public final ConnectionViewModel viewModel;

    public ConnectionListener(String str, ConnectionViewModel connectionViewModel) {
        this.serverAddress = str;
        this.viewModel = connectionViewModel;
    }

    @Override
    public final void a(b6.g_2 webSocket, int code, String str) {
        // Any close, whatever its code or reason, sets the state to Disconnected.
        Log.w("WebSocket", "Connection is closing. Code: " + code + ", Reason: " + str);
        B5.T_2 mutableConnectionState = this.viewModel.mutableConnectionState;
        Disconnected disconnectedObj = Disconnected.INSTANCE;
        mutableConnectionState.getClass();
        mutableConnectionState.j(null, disconnectedObj);
    }

    @Override
    public final void b(b6.g_2 webSocket, Exception e, O5.w_2 response) {
        Log.w("WebSocket", "Connection failed: " + e.getMessage());
        // When response is null, nothing is logged about a body and only the error state is set.
        if (response != null) {
            O5.x_2 err = response.Y;
            String body;
            // The body source is closed by t7.a on both the success path and the failure path. On
            // failure the throwable is rethrown after closing.
            if (err != null) {
                c6.j_2 source = err.h();
                try {
                    O5.r_2 headers = err.d();
                    Charset charset;
                    if (headers != null) {
                        charset = w5.a_2.a;
                        String[] strArr = headers.b;
                        // Header names and values alternate, with a name at index i and its value
                        // at i+1. The loop stops at i == iA, so with 6 entries it checks names 0,
                        // 2 and 4. A negative iA skips the search.
                        int last = strArr.length - 1;
                        int i = 0;
                        int iA = P6.a(0, last, 2);
                        String strE;
                        // Names and values alternate; look for the "charset" parameter
                        search: {
                            if (iA >= 0) {
                                while (true) {
                                    if (w5.l_2.e(strArr[i], "charset", true)) {
                                        strE = strArr[i + 1];
                                        break search;
                                    }
                                    if (i == iA) {
                                        break;
                                    }
                                    i += 2;
                                }
                            }
                            strE = null;
                        }
                        if (strE != null) {
                            // Java throws IllegalArgumentException for both illegal and
                            // unsupported charset names. In either case the default charset stays
                            // in place.
                            try {
                                charset = Charset.forName(strE);
                            } catch (IllegalArgumentException e1) {
                                // keep the default charset
                            }
                        }
                        if (charset == null) {
                            charset = w5.a_2.a;
                        }
                    } else {
                        charset = w5.a_2.a;
                    }
                    body = source.G(P5.b_2.r(source, charset));
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        t7.a(source, th);
                    }
                }
                t7.a(source, null);
            } else {
                body = null;
            }
            Log.e("WebSocket", "Response: " + body);
        }
        B5.T_2 mutableConnectionState = this.viewModel.mutableConnectionState;
        // The message is always built from e.getMessage(), even when that is null.
        ErrorState errorStateObj = new ErrorState(q.q_2.d("Connection error: ", e.getMessage()));
        mutableConnectionState.getClass();
        mutableConnectionState.j(null, errorStateObj);
    }

    @Override
    public final void c(b6.g_2 webSocket, String str) {
        String msg = "Received message: ".concat(str);
        Log.w("WebSocket", msg);
        // Both HSK_DONE and PING reset retryCount, mark the state connected and reply with PONG.
        // Any other message is only logged.
        if (str.equals("HSK_DONE") || str.equals("PING")) {
            this.viewModel.retryCount = 0;
            ConnectedState connectedObj = ConnectedState.INSTANCE;
            B5.T_2 mutableConnectionState = this.viewModel.mutableConnectionState;
            mutableConnectionState.getClass();
            mutableConnectionState.j(null, connectedObj);
            b6.g_2 cached = this.viewModel.repository.webSocket;
            // With no cached socket the PONG is not sent, but it is still logged as sent.
            if (cached != null) {
                cached.g("PONG");
            }
            Log.w("WebSocket", "Connection send : PONG");
        }
    }

    @Override
    public final void d(O5.A_2 client, O5.w_2 response) {
        // On open the state becomes connected before the handshake is sent. HSK_DONE is handled in
        // c.
        Log.w("WebSocket", "Connection opened with server: " + this.serverAddress);
        B5.T_2 mutableConnectionState = this.viewModel.mutableConnectionState;
        ConnectedState connectedObj = ConnectedState.INSTANCE;
        mutableConnectionState.getClass();
        mutableConnectionState.j(null, connectedObj);
        b6.g_2 cached = this.viewModel.repository.webSocket;
        if (cached != null) {
            cached.g("HSK");
        }
    }
}
