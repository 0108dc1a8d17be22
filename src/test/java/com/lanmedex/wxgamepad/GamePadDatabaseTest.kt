/*
 * Checks that buttons written through the Room gamePadDao reach GamePadViewModel's gamePadState,
 * and that clearAll empties that state again. The view model observes the table, so the test polls
 * its state and idles the main looper between checks.
 */
package com.lanmedex.wxgamepad

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import app.gamepad.data.ButtonConfig
import com.lanmedex.wxgamepad.database.di.WxDatabase
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GamePadDatabaseTest {
    // Built as the app builds it: Room finds WxDatabase_Impl by name.
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), WxDatabase::class.java, "WxDatabase").build()

    @After
    fun close() = db.close()

    /** Runs the main looper until the view model's button list passes [done]. */
    private fun awaitButtons(vm: GamePadViewModel, done: (List<ButtonConfig>) -> Boolean): List<ButtonConfig> {
        // Up to 1000 polls 10 ms apart, about ten seconds. Each poll idles the main looper so that
        // posted updates run. If the condition never holds, the test fails with the last list it
        // saw.
        repeat(1000) {
            val buttons = vm.gamePadState.value
            if (done(buttons)) return buttons
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        throw AssertionError("buttons stayed ${vm.gamePadState.value}")
    }

    @Test
    fun insertedButtonsReachTheViewModelAndClearAllEmptiesTheTable() = runBlocking<Unit> {
        val dao = db.gamePadDao()
        // Inserted in order into a new table, so the generated ids come out as 1 and 2.
        dao.insert(ButtonConfig(0, 0.25f, 0.15f, 0.7f, 0.6f, "up", 40))
        // A null key is stored and read back as null.
        dao.insert(ButtonConfig(0, 0.8f, 0.9f, 0.1f, 0.2f, null, 41))
        val vm = GamePadViewModel(dao)
        // id 0 is replaced by a generated id; every column comes back in its place.
        val buttons = awaitButtons(vm) { it.isNotEmpty() }
        assertEquals(
            listOf("1 0.25 0.15 0.7 0.6 up 40", "2 0.8 0.9 0.1 0.2 null 41"),
            buttons.map { "${it.id} ${it.x} ${it.y} ${it.width} ${it.height} ${it.key} ${it.icon}" },
        )
        // The view model observes the table: clearing it empties the state.
        dao.clearAll()
        awaitButtons(vm) { it.isEmpty() }
        // Cancelling the scope stops the view model's collection before close shuts the database.
        vm.viewModelScope.cancel()
    }
}
