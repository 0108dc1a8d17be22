/*
 * Injects MainActivity's DAOs from its Hilt component once the activity has a Context.
 */
package app.gamepad.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanmedex.wxgamepad.MainActivity;

public final class MainActivityInitializer implements OnContextAvailableListener {

    public final MainActivity activity;

    public MainActivityInitializer(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onContextAvailable(Context owner) {
        MainActivity mainActivity = this.activity;
        // The injected flag makes the injection run only once. Later callbacks leave the existing
        // DAOs in place.
        if (!mainActivity.injected) {
            mainActivity.injected = true;
            AppModule appScope = ((ComponentHolder) mainActivity.generatedComponent()).mainComponent;
            mainActivity.gamePadDao = (DaoHolder) appScope.gamePadDaoProvider.get();
            mainActivity.firstLaunchDao = (FirstLaunchDao) appScope.firstLaunchDaoProvider.get();
        }
    }
}
