package com.lanmedex.wxgamepad;

import android.app.Application;

import app.gamepad.ui.AppModule;
import app.gamepad.ui.ImageReaderProxyAdapter;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public final class WxGamePad extends Application implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager appComponentManager;
    public boolean initialized = false;

    /**
     * The component manager is built in the constructor so generatedComponent works even before onCreate.
     */
    public WxGamePad() {
        this.appComponentManager = new ApplicationComponentManager(new ImageReaderProxyAdapter(0, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.appComponentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag makes component creation happen once, before super.onCreate. The cast fails at
        // once if generatedComponent returns another type.
        if (!this.initialized) {
            this.initialized = true;
            ((AppModule) generatedComponent()).getClass();
        }
        super.onCreate();
    }
}
