/*
 * Drives GamePadScreen end to end under Robolectric. A local Receiver collects the messages the
 * screen sends over its socket, and setUp seeds a Room database with two pad buttons. The tests
 * click the status text, type an address, touch a button and drag the right stick, then read the
 * received messages back in order. The receiver and database are closed in tearDown.
 */
package app.gamepad.screen

import android.app.Activity
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.room.Room
import app.gamepad.data.ButtonConfig
import app.gamepad.ui.IpUiState
import app.gamepad.ui.WebSocketConnector
import app.gamepad.ui.WebSocketState
import com.lanmedex.wxgamepad.ConnectionViewModel
import com.lanmedex.wxgamepad.GamePadViewModel
import com.lanmedex.wxgamepad.R
import com.lanmedex.wxgamepad.database.di.WxDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import receiver.Receiver

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GamePadScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    /**
     * Started at construction, so its port is known before setUp writes it into the connection
     * config.
     */
    private val receiver = Receiver().start()
    /**
     * A named on-disk Room database built per test instance; the pad view model and the connector
     * both use its DAOs.
     */
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), WxDatabase::class.java, "WxDatabase").build()
    private val connection = ConnectionViewModel(WebSocketConnector(db.connectionDao(), WebSocketState()))

    @Before
    fun setUp() {
        runBlocking {
            // Seeded before setContent; the keys x and z become the content descriptions the tests
            // look up.
            db.gamePadDao().insert(ButtonConfig(0, 0.05f, 0.8f, 0.1f, 0.1f, "x", R.drawable.ic_x))
            db.gamePadDao().insert(ButtonConfig(0, 0.3f, 0.8f, 0.1f, 0.1f, "z", R.drawable.ic_z))
        }
        // The receiver stand-in listens on a free port, not on IpUiState's 3330.
        connection.mutableWebSocketConfig.value = IpUiState(receiver.port, "", false)
        // The pad view model reads the same DAO the rows were written to.
        val pad = GamePadViewModel(db.gamePadDao())
        rule.setContent { GamePadScreen(pad, connection) {} }
    }

    @After
    fun tearDown() {
        receiver.close()
        db.close()
    }

    /**
     * Polls the semantics tree for up to 5000 ms, because the status text changes asynchronously
     * once the socket answers.
     */
    private fun waitForText(text: String) = rule.waitUntil(5000) {
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    /** Types 127.0.0.1 into the IP dialog and presses Connect; the receiver gets the handshake. */
    private fun connect() {
        // Clicking the "Not Connected" status opens the IP dialog, whose only text field takes the
        // address.
        rule.onNodeWithText("Not Connected").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("127.0.0.1")
        rule.onNodeWithText("Connect").performClick()
        // The first frame the receiver gets must be the handshake, before the status can read
        // Connected.
        assertEquals("HSK", receiver.nextMessage())
        waitForText("Connected")
    }

    /**
     * Drains what the receiver has queued; generateSequence stops at the first null from
     * nextMessage(1).
     */
    private fun messages(): List<String> = generateSequence { receiver.nextMessage(1) }.toList()

    @Test
    fun padShowsStatusScanButtonAndOneButtonPerRow() {
        rule.onNodeWithText("Not Connected").assertExists()
        rule.onNodeWithText("Scan QR").assertExists()
        // Waits for z because the buttons load from the database asynchronously; after that,
        // exactly two nodes must carry x or z.
        rule.waitUntil(5000) { rule.onAllNodesWithContentDescription("z").fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasContentDescription("x") or hasContentDescription("z")).assertCountEquals(2)
    }

    @Test
    fun ipDialogConnectReachesTheReceiverAndTheStatusReadsConnected() {
        connect()
        rule.onNodeWithText("Connected").assertExists()
    }

    @Test
    fun padButtonPressSendsKeyDashThenReleaseSendsKey() {
        connect()
        // Discards anything sent while connecting, so the assertion sees only the press and
        // release.
        messages()
        // A press sends the key with a trailing dash and the release sends the bare key, in that
        // order.
        rule.onNodeWithContentDescription("x").performTouchInput { down(center); up() }
        assertEquals(listOf("x-", "x"), messages())
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun rightStickDragPastThresholdSendsItsMappingAndReleaseRecentres() {
        connect()
        messages()
        val centre = rightStickCentre(rule.activity)
        // Four 40 px steps drag 160 px right of the centre; only the right-hand mapping l may
        // appear, never i, j or k.
        rule.onRoot().performTouchInput { down(centre); repeat(4) { moveBy(Offset(40f, 0f)) } }
        val moved = messages()
        assertTrue(moved.toString(), "l" in moved && listOf("i", "j", "k").none { it in moved })
        rule.onRoot().performTouchInput { up() }
        // Releasing recentres the stick, which sends the dashed form of all four directions in i,
        // j, k, l order.
        assertEquals(listOf("i-", "j-", "k-", "l-"), messages())
    }
}

/** The right stick's 120dp base sits at 63% / 20% of the screen size in pixels; its centre is half the base further. */
fun rightStickCentre(activity: Activity): Offset {
    val config = activity.resources.configuration
    val density = activity.resources.displayMetrics.density
    // For example, a 400dp-wide screen at density 3 gives x = 400 × 3 × 0.63 + 60 × 3 = 756 + 180
    // = 936 px.
    return Offset(config.screenWidthDp * density * 0.63f + 60 * density, config.screenHeightDp * density * 0.2f + 60 * density)
}
