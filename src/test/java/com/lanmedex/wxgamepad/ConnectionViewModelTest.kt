/*
 * Exercises ConnectionViewModel against a local Receiver over a real WebSocket, with the Room
 * database and WebSocketConnector built as the app builds them. connect records every state the
 * view model emits and checks the opening messages. The tests then cover key presses, invalid
 * addresses, joystick mapping and the disconnect after more than five silent seconds.
 */
package com.lanmedex.wxgamepad

import android.app.Application
import android.os.Looper
import androidx.room.Room
import app.gamepad.ui.ConnectedState
import app.gamepad.ui.ConnectingState
import app.gamepad.ui.ConnectionActionRunnable
import app.gamepad.ui.ConnectionState
import app.gamepad.ui.DisconnectedState
import app.gamepad.ui.ErrorState
import app.gamepad.ui.IdleState
import app.gamepad.ui.JoystickDirectionHandler
import app.gamepad.ui.WebSocketConnector
import app.gamepad.ui.WebSocketState
import com.lanmedex.wxgamepad.database.di.WxDatabase
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import receiver.Receiver

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectionViewModelTest {
    private val receiver = Receiver().start()
    private lateinit var db: WxDatabase
    private lateinit var vm: ConnectionViewModel

    @Before
    fun setUp() {
        // Built as ComponentProvider builds it: the Room database, its connection DAO, a new client.
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), WxDatabase::class.java, "WxDatabase").build()
        vm = ConnectionViewModel(WebSocketConnector(db.connectionDao(), WebSocketState()))
    }

    @After
    fun tearDown() {
        receiver.close()
        // Each test builds its own database, so each one is closed here.
        db.close()
    }

    private fun connect(): List<ConnectionState> {
        val seen = CopyOnWriteArrayList<ConnectionState>()
        // Unconfined runs the collector on whichever thread changes the state, so every emission
        // lands in seen, starting with the initial Idle. The list is copy-on-write because those
        // threads are not the test's.
        CoroutineScope(Dispatchers.Unconfined).launch { vm.connectionState.collect { seen += it } }
        vm.connect("ws://127.0.0.1:${receiver.port}")
        // Both messages must arrive before the states are checked; PONG follows HSK in the app's
        // opening exchange.
        assertEquals("HSK", receiver.nextMessage())
        assertEquals("PONG", receiver.nextMessage())
        return seen
    }

    @Test
    fun connectsWithHandshakeAndSendsKeyPressAndRelease() {
        assertEquals(listOf(IdleState, ConnectingState, ConnectedState), connect())
        vm.pressKey("up")
        vm.releaseKey("up")
        // Each press is sent as the key name with a trailing dash and each release as the bare
        // name, so pressing and releasing up gives "up-" and then "up".
        assertEquals("up-", receiver.nextMessage())
        assertEquals("up", receiver.nextMessage())
    }

    @Test
    fun emptyOrHostlessAddressIsAnErrorWithoutConnecting() {
        // An empty string and a URL with no host both give the same error.
        for (url in listOf("", "ws://:3330")) {
            vm.connect(url)
            assertEquals(ErrorState("Invalid IP Address"), vm.connectionState.value)
        }
        // Neither attempt opens a socket.
        assertNull(vm.repository.webSocket)
    }

    @Test
    fun joystickMapsDiagonalAndCentreAndReleaseSendsAllKeys() {
        connect()
        // Traced through the expected list: the push to x 200, y -300 sends j-, k-, i and l.
        // Centring then sends i-, j-, k- and l-, and the action with argument 1 sends s-, w-, a-
        // and d-.
        JoystickDirectionHandler(vm, 0).invoke(200f, -300f)
        JoystickDirectionHandler(vm, 0).invoke(0f, 0f)
        ConnectionActionRunnable(vm, 1).invoke()
        val expected = listOf("j-", "k-", "i", "l", "i-", "j-", "k-", "l-", "s-", "w-", "a-", "d-")
        assertEquals(expected, expected.map { receiver.nextMessage() })
    }

    @Test
    fun moreThanFiveSecondsWithoutHandshakeOrPingDisconnects() {
        connect()
        val mainLooper = shadowOf(Looper.getMainLooper())
        // idleFor advances the main looper's clock and runs the delayed checks. The connection is
        // still up at 5 s and gone at 6 s, so the limit lies above 5 s and at most 6 s.
        mainLooper.idleFor(Duration.ofSeconds(5))
        assertEquals(ConnectedState, vm.connectionState.value)
        mainLooper.idleFor(Duration.ofSeconds(1))
        assertEquals(DisconnectedState, vm.connectionState.value)
    }
}
