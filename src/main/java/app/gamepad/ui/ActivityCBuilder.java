/*
 * Builds the activity-scoped component: build() wraps the two modules given at construction in a
 * new ComponentHolder, so each call yields a fresh holder over the same modules.
 */
package app.gamepad.ui;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Hilt's activity component builder: ComponentHolder needs only the two parent components.
 */
public final class ActivityCBuilder implements ActivityComponentBuilder {
    public final AppModule appModule;
    public final ServiceModule serviceModule;

    public ActivityCBuilder(AppModule appModule, ServiceModule serviceModule) {
        this.appModule = appModule;
        this.serviceModule = serviceModule;
    }

    @Override
    public final ActivityComponentBuilder activity(Activity activity) {
        // The activity is not stored; returning this lets Hilt chain straight on to build().
        return this;
    }

    @Override
    public final ActivityComponent build() {
        return new ComponentHolder(appModule, serviceModule);
    }
}
