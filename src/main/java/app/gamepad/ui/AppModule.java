package app.gamepad.ui;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class AppModule implements ApplicationInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
    public final ApplicationContextModule applicationContextModule;
    public final Provider wxDatabaseProvider;
    public final Provider gamePadDaoProvider;
    public final Provider firstLaunchDaoProvider;
    public final Provider connectionDaoProvider;
    public final Provider webSocketClientProvider;
    public final Provider connectionRepositoryProvider;
    public final AppModule self = this;

    public AppModule(ApplicationContextModule contextModule) {
        this.applicationContextModule = contextModule;
        // Each binding wraps a ComponentProvider whose second argument selects what it builds. The
        // indices do not follow field order: database is 1, buttons 0, settings 2, connections 4,
        // socket client 5 and repository 3. Each field is tied to its index, not to its position.
        this.wxDatabaseProvider = DoubleCheck.provider(new ComponentProvider(this, 1, 0));
        this.gamePadDaoProvider = DoubleCheck.provider(new ComponentProvider(this, 0, 0));
        this.firstLaunchDaoProvider = DoubleCheck.provider(new ComponentProvider(this, 2, 0));
        this.connectionDaoProvider = DoubleCheck.provider(new ComponentProvider(this, 4, 0));
        this.webSocketClientProvider = DoubleCheck.provider(new ComponentProvider(this, 5, 0));
        this.connectionRepositoryProvider = DoubleCheck.provider(new ComponentProvider(this, 3, 0));
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedCBuilder(this);
    }
}
