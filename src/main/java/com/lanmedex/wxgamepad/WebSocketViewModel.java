/*
 * Holds connection settings and flags for a WebSocket link: the IP state, whether it is connected
 * and ready, and the last error message. The constructor starts four coroutines in viewModelScope,
 * each given this view model, and they are cancelled together when the view model is cleared.
 * Closing is then started from onCleared.
 */
package com.lanmedex.wxgamepad;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import app.gamepad.ui.ConnectionCloser;
import app.gamepad.ui.ConnectionRestorer;
import app.gamepad.ui.ConnectionStateObserver;
import app.gamepad.ui.ConnectionTimeoutChecker;
import app.gamepad.ui.IpUiState;
import app.gamepad.ui.WebSocketConnector;
import app.gamepad.ui.WebSocketRetryJob;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class WebSocketViewModel extends ViewModel {
    public final WebSocketConnector repository;
    public final MutableStateFlow<IpUiState> mutableState;
    public final MutableStateFlow<IpUiState> state;
    public final MutableStateFlow<Boolean> mutableIsConnected;
    public final MutableStateFlow<Boolean> mutableIsReady;
    public final MutableStateFlow<String> mutableErrorMessage;
    public int retryCount;

    public WebSocketViewModel(WebSocketConnector repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(new IpUiState());
        this.mutableState = stateFlow;
        // state and mutableState refer to one flow, so writes through either are visible to both.
        this.state = stateFlow;
        this.mutableIsConnected = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.mutableIsReady = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        // The error message starts null and both flags start false, so observers see a
        // disconnected, not-ready state before any job has run.
        this.mutableErrorMessage = StateFlowKt.MutableStateFlow(null);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WebSocketRetryJob(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectionTimeoutChecker(this));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectionRestorer(this));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectionStateObserver(this));
    }

    /**
     * Instead of closing anything inline, onCleared starts ConnectionCloser with this view model.
     * viewModelScope is already cancelled when onCleared runs, so the closer runs in GlobalScope.
     */
    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectionCloser(this));
    }
}
