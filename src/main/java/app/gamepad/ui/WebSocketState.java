/*
 * Holds one OkHttpClient built with default builder settings, plus a slot for the current
 * WebSocket. The slot stays null until a session is stored.
 */
package app.gamepad.ui;

import okhttp3.OkHttpClient;
import okhttp3.WebSocket;

public final class WebSocketState {
    public final OkHttpClient client;
    public WebSocket webSocket;

    public WebSocketState() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpClient httpClient = new OkHttpClient(builder);
        this.client = httpClient;
    }
}
