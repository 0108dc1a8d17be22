/*
 * Acts as the activity-level Hilt component, joining the application component and the retained
 * component, and gives Hilt the inputs for its view-model factory.
 */
package app.gamepad.ui;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Stores both modules and adds no behaviour of its own beyond Hilt's view-model factory entry
 * point.
 */
public final class ComponentHolder implements MainActivityInjector, ActivityEntryPoint, GeneratedComponent, ActivityComponent {
    public final AppModule mainComponent;
    public final ServiceModule navComponent;

    public ComponentHolder(AppModule appModule, ServiceModule serviceModule) {
        this.mainComponent = appModule;
        this.navComponent = serviceModule;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call creates a new ListenerHolder to read the key set of its view-model map, and a
        // new ViewModelCBuilder over both stored components, then passes both to the factory.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(new ListenerHolder(mainComponent).getHiltViewModelMap().keySet(), new ViewModelCBuilder(mainComponent, navComponent));
    }
}
