/*
 * Builds the activity-retained component, which is a new ServiceModule made from the one AppModule
 * held since construction, so every build() call creates a separate ServiceModule.
 */
package app.gamepad.ui;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Hilt's activity-retained component builder: ServiceModule needs only the app component.
 */
public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final AppModule appModule;

    public ActivityRetainedCBuilder(AppModule appModule) {
        this.appModule = appModule;
    }

    @Override
    public final ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        // The saved-state holder is not kept, since ServiceModule is built from the app module
        // alone.
        return this;
    }

    @Override
    public final ActivityRetainedComponent build() {
        return new ServiceModule(appModule);
    }
}
