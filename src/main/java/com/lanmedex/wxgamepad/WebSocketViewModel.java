package com.lanmedex.wxgamepad;

import B5.I_2;
import B5.T_2;

import androidx.lifecycle.U_2;
import androidx.lifecycle.Z_2;

import o5.h;

import app.gamepad.ui.ConnectionCloser;
import app.gamepad.ui.ConnectionRestorer;
import app.gamepad.ui.ConnectionStateObserver;
import app.gamepad.ui.ConnectionTimeoutChecker;
import app.gamepad.ui.IpUiState;
import app.gamepad.ui.WebSocketConnector;
import app.gamepad.ui.WebSocketRetryJob;

import y5.y_2;

/**
 * state is the same object as mutableState, not a read-only wrapper.
 */
public final class WebSocketViewModel extends Z_2 {
    public final WebSocketConnector repository;
    public final T_2 mutableState;
    public final T_2 state;
    public final T_2 mutableIsConnected;
    public final T_2 mutableIsReady;
    public final T_2 mutableErrorMessage;
    public int retryCount;

    public WebSocketViewModel(WebSocketConnector webSocketConnector) {
        h.f("repository", webSocketConnector);
        this.repository = webSocketConnector;
        T_2 stateFlow = I_2.b(new IpUiState());
        this.mutableState = stateFlow;
        this.state = stateFlow;
        this.mutableIsConnected = I_2.b(Boolean.FALSE);
        this.mutableIsReady = I_2.b(Boolean.FALSE);
        // Starts as null, meaning no error yet.
        this.mutableErrorMessage = I_2.b(null);
        // Four coroutines start at construction, each given this view model. Their order of launch
        // is the order below.
        y_2.s(U_2.i(this), null, 0, new WebSocketRetryJob(this, null), 3);
        y_2.s(U_2.i(this), null, 0, new ConnectionTimeoutChecker(this, null), 3);
        y_2.s(U_2.i(this), null, 0, new ConnectionRestorer(this, null), 3);
        y_2.s(U_2.i(this), null, 0, new ConnectionStateObserver(this, null), 3);
    }

    /**
     * Instead of closing anything inline, d starts ConnectionCloser with this view model.
     */
    @Override // androidx.lifecycle.Z_2
    public final void d() {
        y_2.s(U_2.i(this), null, 0, new ConnectionCloser(this, null), 3);
    }
}
