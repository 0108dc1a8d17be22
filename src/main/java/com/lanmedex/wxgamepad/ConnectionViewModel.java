package com.lanmedex.wxgamepad;

import B5.C_2;
import B5.I_2;
import B5.T_2;

import android.util.Log;

import androidx.lifecycle.U_2;
import androidx.lifecycle.Z_2;

import o5.h;

import app.gamepad.ui.ConnectedState;
import app.gamepad.ui.ConnectingState;
import app.gamepad.ui.ConnectionListener;
import app.gamepad.ui.ConnectionTimeoutLoop;
import app.gamepad.ui.DeleteKeyCoroutine;
import app.gamepad.ui.DeleteKeyPrefixCoroutine;
import app.gamepad.ui.ErrorState;
import app.gamepad.ui.IdleState;
import app.gamepad.ui.IpUiState;
import app.gamepad.ui.WebSocketConnector;

import text.match.e_2;

import y5.y_2;

/**
 * Connection state and IP config are each kept in a mutable flow that only this class writes.
 * connectionState and webSocketConfig wrap those flows for readers.
 */
public final class ConnectionViewModel extends Z_2 {
    public final WebSocketConnector repository;
    public final T_2 mutableConnectionState;
    public final C_2 connectionState;
    public final T_2 mutableWebSocketConfig;
    public final C_2 webSocketConfig;
    public int retryCount;

    public ConnectionViewModel(WebSocketConnector webSocketConnector) {
        h.f("repository", webSocketConnector);
        this.repository = webSocketConnector;
        T_2 connectionStateFlow = I_2.b(IdleState.INSTANCE);
        this.mutableConnectionState = connectionStateFlow;
        this.connectionState = new C_2(connectionStateFlow);
        T_2 configFlow = I_2.b(new IpUiState());
        this.mutableWebSocketConfig = configFlow;
        this.webSocketConfig = new C_2(configFlow);
        // ConnectionTimeoutLoop is started once per instance, here in the constructor.
        y_2.s(U_2.i(this), null, 0, new ConnectionTimeoutLoop(this, null), 3);
    }

    public final void connect(String str) {
        h.f("serverUrl", str);
        Log.w("WebSocket", "Attempting to connect to server: " + str);
        // A rejected URL sets ErrorState and returns before any connect attempt, so the state
        // never passes through ConnectingState.
        if (e_2.t(str) || e_2.m(str, "ws://:")) {
            Log.e("WebSocket", "Invalid server URL: " + str);
            ErrorState errorState = new ErrorState("Invalid IP Address");
            T_2 mutableValueFlow = this.mutableConnectionState;
            mutableValueFlow.getClass();
            mutableValueFlow.j(null, errorState);
            return;
        }
        // This check runs after validation, so an invalid URL still reports an error while
        // connected.
        if (h.a(this.mutableConnectionState.getValue(), ConnectedState.INSTANCE)) {
            Log.d("WebSocket", "Already connected to the server.");
            return;
        }
        // ConnectingState is published before repository.connect. Any state the listener sets
        // afterwards is therefore not overwritten by this line.
        ConnectingState connectingState = ConnectingState.INSTANCE;
        T_2 mutableValueFlow2 = this.mutableConnectionState;
        mutableValueFlow2.getClass();
        mutableValueFlow2.j(null, connectingState);
        Log.w("WebSocket", "Connecting to the server...");
        this.repository.connect(str, new ConnectionListener(str, this));
    }

    /**
     * Only the IP changes; port and isConnected carry over from the current config.
     */
    public final void updateIp(String str) {
        h.f("ip", str);
        T_2 mutableValueFlow = this.mutableWebSocketConfig;
        IpUiState ipUiState = (IpUiState) mutableValueFlow.getValue();
        IpUiState ipUiState2 = new IpUiState(ipUiState.port, str, ipUiState.isConnected);
        mutableValueFlow.getClass();
        mutableValueFlow.j(null, ipUiState2);
    }

    /**
     * Every call starts its own DeleteKeyCoroutine with the key. Nothing here waits for it.
     */
    public final void pressKey(String str) {
        h.f("key", str);
        y_2.s(U_2.i(this), null, 0, new DeleteKeyCoroutine(this, str, null), 3);
    }

    /**
     * Every call starts its own DeleteKeyPrefixCoroutine with the key.
     */
    public final void releaseKey(String str) {
        h.f("key", str);
        y_2.s(U_2.i(this), null, 0, new DeleteKeyPrefixCoroutine(this, str, null), 3);
    }
}
