/*
 * Holds the list of button configurations for the game pad. The list starts empty and is filled by
 * a loader coroutine that the constructor launches in viewModelScope with access to this view
 * model.
 */
package com.lanmedex.wxgamepad;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import app.gamepad.data.ButtonConfig;
import app.gamepad.ui.DaoHolder;
import app.gamepad.ui.DraggableButtonLoader;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GamePadViewModel extends ViewModel {
    public final DaoHolder dao;
    public final MutableStateFlow<List<ButtonConfig>> mutableGamePadState;
    public final MutableStateFlow<List<ButtonConfig>> gamePadState;

    public GamePadViewModel(DaoHolder daoHolder) {
        Intrinsics.checkNotNullParameter(daoHolder, "dao");
        this.dao = daoHolder;
        MutableStateFlow<List<ButtonConfig>> stateFlow = StateFlowKt.MutableStateFlow(Collections.emptyList());
        this.mutableGamePadState = stateFlow;
        // Both fields hold the same flow object, so a value set through either is seen by
        // collectors of the other.
        this.gamePadState = stateFlow;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DraggableButtonLoader(this));
    }
}
