package app.gamepad.ui;

import dao.ConnectionDao;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Opens a WebSocket with a client derived from the shared one in state, and stores the session in
 * both this and state.
 */
public final class WebSocketConnector {
    public final ConnectionDao connectionDao;
    public final WebSocketState state;
    public WebSocket webSocket;

    public WebSocketConnector(ConnectionDao connectionDao, WebSocketState state) {
        this.connectionDao = connectionDao;
        this.state = state;
    }

    public final void connect(String url, WebSocketListener listener) {
        WebSocket webSocketSession = null;
        Request request;

        // A null URL builds no request and no session. webSocket then stays null and the final
        // null check throws.
        if (url != null) {
            // The request builder turns ws: into http: and wss: into https:.
            // The tag map is never filled on this path, so the shared empty map is used.
            request = new Request.Builder().url(url).build();
        } else request = null;

        if (request != null) {
            WebSocketState state = this.state;
            OkHttpClient okHttpClient = state.client;

            // newWebSocket does the rest, in this order:
            // The session takes its compression threshold from the shared client.
            // A caller-supplied extensions header fails the session instead of connecting, because
            // the handshake inside sets that header itself.
            // Copies every setting of the shared client except the event listener factory and
            // the protocols, which are replaced inside.
            // Protocol rules: the list must hold h2_prior_knowledge or HTTP/1.1,
            // h2_prior_knowledge must stand alone, and HTTP/1.0 and null are rejected. SPDY_3
            // is silently dropped.
            // Cached routes are dropped when the protocol list differs from the copied one.
            // Handshake headers are set on a copy of the request, and version 13 is requested
            // with permessage-deflate.
            // The call is stored on the session before it is enqueued. The handshake response
            // goes to the enqueued callback.
            webSocketSession = okHttpClient.newWebSocket(request, listener);
            // state receives the session even when it was failed inside.
            state.webSocket = webSocketSession;
        }
        this.webSocket = webSocketSession;
        Intrinsics.checkNotNull(webSocketSession);
    }
}
