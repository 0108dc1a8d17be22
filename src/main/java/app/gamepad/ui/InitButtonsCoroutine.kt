/*
 * Resets the stored gamepad layout to fourteen default buttons and then records a first-launch
 * marker. It works through the activity's two DAOs in a fixed order: clear the button table,
 * insert each default, then insert FirstLaunchState.
 */
package app.gamepad.ui

import app.gamepad.data.ButtonConfig
import com.lanmedex.wxgamepad.MainActivity
import com.lanmedex.wxgamepad.R
import kotlinx.coroutines.CoroutineScope

class InitButtonsCoroutine (private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every entry passes 0 as its first argument, followed by four fractional floats, a key
        // name and a drawable. l2 and r2 reuse the l1 and r1 icons, and "v" uses ic_a.
        val defaultButtons = listOf(
            ButtonConfig(0, 0.25f, 0.15f, 0.1f, 0.1f, "up", R.drawable.ic_dpad),
            ButtonConfig(0, 0.17f, 0.3f, 0.1f, 0.1f, "left", R.drawable.ic_dpad_left),
            ButtonConfig(0, 0.25f, 0.45f, 0.1f, 0.1f, "down", R.drawable.ic_dpad_down),
            ButtonConfig(0, 0.33f, 0.3f, 0.1f, 0.1f, "right", R.drawable.ic_dpad_rigth),

            ButtonConfig(0, 0.8f, 0.9f, 0.1f, 0.1f, "x", R.drawable.ic_x),
            ButtonConfig(0, 0.87f, 0.75f, 0.1f, 0.1f, "c", R.drawable.ic_c),
            ButtonConfig(0, 0.73f, 0.75f, 0.1f, 0.1f, "z", R.drawable.ic_z),
            ButtonConfig(0, 0.8f, 0.6f, 0.1f, 0.1f, "v", R.drawable.ic_a),

            ButtonConfig(0, 0.15f, 0.05f, 0.1f, 0.1f, "l1", R.drawable.ic_l1),
            ButtonConfig(0, 0.8f, 0.05f, 0.1f, 0.1f, "r1", R.drawable.ic_r1),

            ButtonConfig(0, 0.05f, 0.2f, 0.1f, 0.1f, "l2", R.drawable.ic_l1),
            ButtonConfig(0, 0.9f, 0.2f, 0.1f, 0.1f, "r2", R.drawable.ic_r1),

            ButtonConfig(0, 0.6f, 0.8f, 0.1f, 0.1f, "select", R.drawable.ic_select),
            ButtonConfig(0, 0.4f, 0.8f, 0.1f, 0.1f, "start", R.drawable.ic_start)
        )

        // Replace stored buttons with the default layout, then record the first launch
        activity.gamePadDao.clearAll()
        // The inserts run one at a time in list order, only after clearAll has returned.
        defaultButtons.forEach { activity.gamePadDao.insert(it) }

        // This runs last, so the marker is stored only if clearAll and all fourteen inserts
        // returned without throwing.
        activity.firstLaunchDao.insert(FirstLaunchState())
    }
}
