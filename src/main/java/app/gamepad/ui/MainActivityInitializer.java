package app.gamepad.ui;

import com.lanmedex.wxgamepad.MainActivity;

/**
 * Fills MainActivity's injected fields from the app component.
 */
public final class MainActivityInitializer implements d.a_2 {

    public final MainActivity activity;

    public MainActivityInitializer(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(b.n_2 owner) {
        MainActivity mainActivity;
        mainActivity = this.activity;
        // The flag is set before the lookups, so repeated callbacks inject only once. The owner
        // argument is not used.
        if (!mainActivity.injected) {
            mainActivity.injected = true;
            AppScope appScope = ((ComponentHolder) (MainActivityInjector) mainActivity.d()).mainComponent;
            mainActivity.repository = (ButtonDao) appScope.buttonDaoProvider.get();
            mainActivity.connectionManager = (FirstLaunchDao) appScope.firstLaunchDaoProvider.get();
        }
    }
}
