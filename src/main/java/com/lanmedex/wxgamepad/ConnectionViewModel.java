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

/**
 * Connection state and IP config are each kept in a mutable flow that only this class writes.
 * connectionState and webSocketConfig wrap those flows for readers.
 */
public final class ConnectionViewModel extends ViewModel {
    public final WebSocketConnector repository;
    public final MutableStateFlow<ConnectionState> mutableConnectionState;
    public final StateFlow<ConnectionState> connectionState;
    public final MutableStateFlow<IpUiState> mutableWebSocketConfig;
    public final StateFlow<IpUiState> webSocketConfig;
    public int retryCount;

    public ConnectionViewModel(WebSocketConnector webSocketConnector) {
        Intrinsics.checkNotNullParameter(webSocketConnector, "repository");
        this.repository = webSocketConnector;
        MutableStateFlow connectionStateFlow = StateFlowKt.MutableStateFlow(IdleState.INSTANCE);
        this.mutableConnectionState = connectionStateFlow;
        this.connectionState = FlowKt.asStateFlow(connectionStateFlow);
        MutableStateFlow configFlow = StateFlowKt.MutableStateFlow(new IpUiState());
        this.mutableWebSocketConfig = configFlow;
        this.webSocketConfig = FlowKt.asStateFlow(configFlow);
        // ConnectionTimeoutLoop is started once per instance, here in the constructor.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectionTimeoutLoop(this));
    }

    public final void connect(String str) {
        Intrinsics.checkNotNullParameter(str, "serverUrl");
        Log.w("WebSocket", "Attempting to connect to server: " + str);
        // A rejected URL sets ErrorState and returns before any connect attempt, so the state
        // never passes through ConnectingState.
        if (StringsKt.isBlank(str) || StringsKt.contains(str, "ws://:", false)) {
            Log.e("WebSocket", "Invalid server URL: " + str);
            ErrorState errorState = new ErrorState("Invalid IP Address");
            MutableStateFlow mutableValueFlow = this.mutableConnectionState;
            mutableValueFlow.getClass();
            mutableValueFlow.setValue(errorState);
            return;
        }
        // This check runs after validation, so an invalid URL still reports an error while
        // connected.
        if (Intrinsics.areEqual(this.mutableConnectionState.getValue(), ConnectedState.INSTANCE)) {
            Log.d("WebSocket", "Already connected to the server.");
            return;
        }
        // ConnectingState is published before repository.connect. Any state the listener sets
        // afterwards is therefore not overwritten by this line.
        ConnectingState connectingState = ConnectingState.INSTANCE;
        MutableStateFlow mutableValueFlow2 = this.mutableConnectionState;
        mutableValueFlow2.getClass();
        mutableValueFlow2.setValue(connectingState);
        Log.w("WebSocket", "Connecting to the server...");
        this.repository.connect(str, new ConnectionListener(str, this));
    }

    /**
     * Only the IP changes; port and isConnected carry over from the current config.
     */
    public final void updateIp(String str) {
        Intrinsics.checkNotNullParameter(str, "ip");
        MutableStateFlow mutableValueFlow = this.mutableWebSocketConfig;
        IpUiState ipUiState = (IpUiState) mutableValueFlow.getValue();
        IpUiState ipUiState2 = new IpUiState(ipUiState.port, str, ipUiState.isConnected);
        mutableValueFlow.getClass();
        mutableValueFlow.setValue(ipUiState2);
    }

    /**
     * Every call starts its own DeleteKeyCoroutine with the key. Nothing here waits for it.
     */
    public final void pressKey(String str) {
        Intrinsics.checkNotNullParameter(str, "key");
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteKeyCoroutine(this, str));
    }

    /**
     * Every call starts its own DeleteKeyPrefixCoroutine with the key.
     */
    public final void releaseKey(String str) {
        Intrinsics.checkNotNullParameter(str, "key");
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteKeyPrefixCoroutine(this, str));
    }
}
