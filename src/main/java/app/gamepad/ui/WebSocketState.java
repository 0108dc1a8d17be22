package app.gamepad.ui;

import http.ClientBuilder;
import http.HttpClient;
import websocket.WebSocketSession;

/**
 * Uses the default builder settings. WebSocketConnector derives a per-socket client from this one.
 */
public final class WebSocketState {
    public final HttpClient client;
    public WebSocketSession webSocket;

    public WebSocketState() {
        ClientBuilder builder = new ClientBuilder();
        HttpClient httpClient = new HttpClient(builder);
        this.client = httpClient;
    }
}
