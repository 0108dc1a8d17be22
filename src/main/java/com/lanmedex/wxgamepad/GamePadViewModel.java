package com.lanmedex.wxgamepad;

import B5.I_2;
import B5.T_2;

import androidx.lifecycle.U_2;
import androidx.lifecycle.Z_2;

import c5.t_2;

import o5.h;

import app.gamepad.ui.DaoHolder;
import app.gamepad.ui.DraggableButtonLoader;

import y5.y_2;

/**
 * gamePadState is the same object as mutableGamePadState, not a separate read-only wrapper.
 */
public final class GamePadViewModel extends Z_2 {
    public final DaoHolder dao;
    public final T_2 mutableGamePadState;
    public final T_2 gamePadState;

    public GamePadViewModel(DaoHolder daoHolder) {
        h.f("dao", daoHolder);
        this.dao = daoHolder;
        T_2 stateFlow = I_2.b(t_2.S);
        this.mutableGamePadState = stateFlow;
        this.gamePadState = stateFlow;
        // DraggableButtonLoader starts once, at construction.
        y_2.s(U_2.i(this), null, 0, new DraggableButtonLoader(this, null), 3);
    }
}
