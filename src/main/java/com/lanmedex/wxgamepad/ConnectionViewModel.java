/*
 * Tracks a WebSocket connection's state and the IP entered for it, and forwards key presses and
 * releases. connect validates the URL, refuses a repeat while connected, moves the state to
 * connecting and hands the URL to the repository with a listener bound to this view model. State
 * lives in two mutable flows exposed read-only. A timeout loop and each key call run as coroutines
 * in viewModelScope, so they stop when the view model is cleared.
 */
package com.lanmedex.wxgamepad;

import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.gamepad.ui.ConnectedState;
import app.gamepad.ui.ConnectingState;
import app.gamepad.ui.ConnectionListener;
import app.gamepad.ui.ConnectionState;
import app.gamepad.ui.ConnectionTimeoutLoop;
import app.gamepad.ui.DeleteKeyCoroutine;
import app.gamepad.ui.DeleteKeyPrefixCoroutine;
import app.gamepad.ui.ErrorState;
import app.gamepad.ui.IdleState;
import app.gamepad.ui.IpUiState;
import app.gamepad.ui.WebSocketConnector;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ConnectionViewModel extends ViewModel {
    public final WebSocketConnector repository;
    public final MutableStateFlow<ConnectionState> mutableConnectionState;
    public final StateFlow<ConnectionState> connectionState;
    public final MutableStateFlow<IpUiState> mutableWebSocketConfig;
    public final StateFlow<IpUiState> webSocketConfig;
    public int retryCount;

    public ConnectionViewModel(WebSocketConnector repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        MutableStateFlow connectionStateFlow = StateFlowKt.MutableStateFlow(IdleState.INSTANCE);
        this.mutableConnectionState = connectionStateFlow;
        // This is a read-only view of the same flow, so observers see every value set through
        // mutableConnectionState but cannot write it.
        this.connectionState = FlowKt.asStateFlow(connectionStateFlow);
        MutableStateFlow configFlow = StateFlowKt.MutableStateFlow(new IpUiState());
        this.mutableWebSocketConfig = configFlow;
        this.webSocketConfig = FlowKt.asStateFlow(configFlow);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectionTimeoutLoop(this));
    }

    public final void connect(String serverUrl) {
        Intrinsics.checkNotNullParameter(serverUrl, "serverUrl");
        Log.w("WebSocket", "Attempting to connect to server: " + serverUrl);
        if (StringsKt.isBlank(serverUrl) || StringsKt.contains(serverUrl, "ws://:", false)) {
            Log.e("WebSocket", "Invalid server URL: " + serverUrl);
            ErrorState errorState = new ErrorState("Invalid IP Address");
            MutableStateFlow connectionStateFlow = this.mutableConnectionState;
            connectionStateFlow.setValue(errorState);
            return;
        }
        // Only ConnectedState short-circuits, so a call made during ConnectingState or after
        // ErrorState starts another attempt.
        if (Intrinsics.areEqual(this.mutableConnectionState.getValue(), ConnectedState.INSTANCE)) {
            Log.d("WebSocket", "Already connected to the server.");
            return;
        }
        ConnectingState connectingState = ConnectingState.INSTANCE;
        MutableStateFlow connectionStateFlow = this.mutableConnectionState;
        // The state is set before repository.connect, so it already reads connecting when the
        // listener is handed over.
        connectionStateFlow.setValue(connectingState);
        Log.w("WebSocket", "Connecting to the server...");
        this.repository.connect(serverUrl, new ConnectionListener(serverUrl, this));
    }

    public final void updateIp(String ip) {
        Intrinsics.checkNotNullParameter(ip, "ip");
        MutableStateFlow configFlow = this.mutableWebSocketConfig;
        IpUiState current = (IpUiState) configFlow.getValue();
        // Port and isConnected are copied and only the ip is replaced, because the state object is
        // swapped rather than changed in place.
        IpUiState updated = new IpUiState(current.port, ip, current.isConnected);
        configFlow.setValue(updated);
    }

    public final void pressKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // The method returns at once, and the work runs in its own coroutine launched in
        // viewModelScope, one per call.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteKeyCoroutine(this, key));
    }

    public final void releaseKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteKeyPrefixCoroutine(this, key));
    }
}
