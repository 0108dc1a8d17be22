/*
 * Builds the view-model component: the saved-state handle and lifecycle setters return this
 * without storing their argument, and build() creates a fresh ListenerHolder from the app module.
 * Each view-model scope therefore gets its own holder over the same app-level providers.
 */
package app.gamepad.ui;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Hilt's view-model component builder (MainActivity's factory): the view models take neither the
 * handle nor the lifecycle, so ListenerHolder keeps only the app component's providers.
 */
public final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public final AppModule appModule;
    public final ServiceModule serviceModule;

    public ViewModelCBuilder(AppModule appModule, ServiceModule serviceModule) {
        this.appModule = appModule;
        this.serviceModule = serviceModule;
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // Returning this keeps the builder chain going; the handle never reaches the view models.
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public final ViewModelComponent build() {
        return new ListenerHolder(appModule);
    }
}
