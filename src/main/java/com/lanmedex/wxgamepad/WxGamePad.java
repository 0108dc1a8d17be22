package com.lanmedex.wxgamepad;

import W4.f_2;

import Y4.b_2;

import android.app.Application;

import app.gamepad.ui.AppComponentImpl;
import app.gamepad.ui.ImageReaderProxyAdapter;

public final class WxGamePad extends Application implements b_2 {
    public final f_2 appComponentManager;
    public boolean initialized = false;

    /**
     * The component manager is built in the constructor so d works even before onCreate.
     */
    public WxGamePad() {
        this.appComponentManager = new f_2(new ImageReaderProxyAdapter(0, this));
    }

    @Override // Y4.b_2
    public final Object d() {
        return this.appComponentManager.d();
    }

    @Override
    public void onCreate() {
        // The flag makes component creation happen once, before super.onCreate. The cast fails at
        // once if d returns another type.
        if (!this.initialized) {
            this.initialized = true;
            ((AppComponentImpl) d()).getClass();
        }
        super.onCreate();
    }
}
