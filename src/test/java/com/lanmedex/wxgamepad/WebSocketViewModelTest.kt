/*
 * Follows WebSocketViewModel through one life cycle against a real Room database and a local
 * Receiver. It writes the default connection row, mirrors the row's isConnected into its state,
 * connects and completes the handshake, notices when the receiver closes, and on clear marks the
 * row as not connected and closes the socket. Each step is awaited by polling, with the main
 * looper idled on every try.
 */
package com.lanmedex.wxgamepad

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelStore
import androidx.room.CoroutinesRoom
import androidx.room.Room
import app.gamepad.ui.IpUiState
import app.gamepad.ui.WebSocketConnectCoroutine
import app.gamepad.ui.WebSocketConnector
import app.gamepad.ui.WebSocketState
import callables.DaoCallable
import com.lanmedex.wxgamepad.database.di.WxDatabase
import connection.ConnectionRecord
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import receiver.Receiver

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebSocketViewModelTest {
    @Test
    fun restoresTheDefaultRowMirrorsIsConnectedAndClosesOnClear() = Receiver().start().use { receiver ->
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), WxDatabase::class.java, "WxDatabase").build()
        val vm = WebSocketViewModel(WebSocketConnector(db.connectionDao(), WebSocketState()))
        // Reads the first row of connection_table as ip:port:isConnected, or null while the table
        // is empty.
        fun row() = db.openHelper.readableDatabase.query("SELECT ipAddress, port, isConnected FROM connection_table")
            .use { if (it.moveToFirst()) "${it.getString(0)}:${it.getInt(1)}:${it.getInt(2)}" else null }
        fun await(done: () -> Boolean) {
            // Up to 100 tries 50 ms apart, about five seconds, before the test fails.
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                Thread.sleep(50)
            }
            fail("timed out")
        }
        // The default row appears with no call from the test, with isConnected 0.
        await { row() == "192.168.:3330:0" }

        // Sets isConnected in the table from outside the view model, in a transaction, to show
        // that the view model's flag follows the table.
        runBlocking { CoroutinesRoom.execute(db, true, DaoCallable(db.connectionDao(), 7, ConnectionRecord(isConnected = true))) }
        await { vm.mutableIsConnected.value }

        vm.mutableState.value = IpUiState(receiver.port, "127.0.0.1", false)
        // Set to a non-zero value so that the reset to 0 after the handshake can be observed.
        vm.retryCount = 3
        WebSocketConnectCoroutine(vm, null).invoke(null, null)
        assertEquals("HSK", receiver.nextMessage())
        // The receiver's HSK_DONE reaches the view model's listener, which resets the retries and marks it ready.
        await { vm.retryCount == 0 && vm.mutableIsReady.value }
        // The receiver going away fails the open socket, which is then no longer connected.
        receiver.close()
        await { !vm.mutableIsConnected.value }
        // Clearing a ViewModelStore that holds the view model is what triggers its onCleared.
        ViewModelStore().apply { put("vm", vm) }.clear()
        // After clearing, the row's isConnected returns to 0.
        await { row()?.endsWith(":0") == true }
        // send returns false once the socket is closed.
        assertFalse(vm.repository.webSocket.send("after close"))
        db.close()
    }
}
