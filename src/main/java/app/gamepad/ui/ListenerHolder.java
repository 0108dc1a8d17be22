/*
 * Gives Hilt's view-model factory a map from each of four view-model class names to its provider.
 * All four providers share the same AppModule.
 */
package app.gamepad.ui;

import com.lanmedex.wxgamepad.ConnectionViewModel;
import com.lanmedex.wxgamepad.GamePadViewModel;
import com.lanmedex.wxgamepad.ScanViewModel;
import com.lanmedex.wxgamepad.WebSocketViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds four providers, handed to Hilt's view-model factory by class name.
 */
public final class ListenerHolder implements ViewModelFactoriesEntryPoint, GeneratedComponent, ViewModelComponent {
    public ComponentProvider connectionViewModelProvider;
    public ComponentProvider gamePadViewModelProvider;

    public ComponentProvider scanViewModelProvider;
    public ComponentProvider webSocketViewModelProvider;

    public ListenerHolder(AppModule appModule) {
        // The second argument selects which view model each provider builds. Each provider is
        // stored under the matching class name in getHiltViewModelMap.
        this.connectionViewModelProvider = new ComponentProvider(appModule, 0, 1);
        this.gamePadViewModelProvider = new ComponentProvider(appModule, 1, 1);
        this.scanViewModelProvider = new ComponentProvider(appModule, 2, 1);
        this.webSocketViewModelProvider = new ComponentProvider(appModule, 3, 1);
    }

    @Override
    public final Map getHiltViewModelMap() {
        // A new map is built on every call. The keys are fully qualified class names, because the
        // factory looks up providers by those names.
        Map map = new HashMap();
        map.put(ConnectionViewModel.class.getName(), connectionViewModelProvider);
        map.put(GamePadViewModel.class.getName(), gamePadViewModelProvider);
        map.put(ScanViewModel.class.getName(), scanViewModelProvider);
        map.put(WebSocketViewModel.class.getName(), webSocketViewModelProvider);
        return map;
    }

    @Override
    public final Map getHiltViewModelAssistedMap() {
        // Always empty, so none of these view models is built through assisted injection.
        return Collections.emptyMap();
    }
}
