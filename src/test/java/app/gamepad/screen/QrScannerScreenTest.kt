/*
 * Drives the QR scanner screen inside MainActivity under Robolectric, with QrCamera and QrDetector
 * installed as shadows so the test can feed QR text in place of camera frames. Setup grants the
 * camera permission, presses Scan QR and waits until QrCamera has a target, so every test starts
 * with the scanner bound to the camera. One test sets the connection state by hand and checks
 * which view each state shows and that its button brings the preview back. The other shows QR
 * texts and follows an address starting with 192. through the toast, the stored IP, the handshake
 * and the timed return to the pad.
 */
package app.gamepad.screen

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.gamepad.ui.ConnectedState
import app.gamepad.ui.ConnectingState
import app.gamepad.ui.DisconnectedState
import app.gamepad.ui.ErrorState
import app.gamepad.ui.IdleState
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.lanmedex.wxgamepad.ConnectionViewModel
import com.lanmedex.wxgamepad.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import qr.QrCamera
import qr.QrDetector
import receiver.Receiver

/** The scanner screen as the app opens it: Scan QR on the pad with the camera permission granted. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [QrCamera::class, QrDetector::class])
class QrScannerScreenTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    /**
     * Started when the test instance is built, so its port is known before setup writes the proxy
     * properties; tearDown closes it.
     */
    private val receiver = Receiver().start()
    private lateinit var vm: ConnectionViewModel

    @Before
    fun openScanner() {
        // The ws:// request for a "192." address goes to the receiver stand-in.
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", "${receiver.port}")
        // target is static, so it is cleared first; otherwise a value left by the previous test
        // would let the wait at the end of setup pass at once.
        QrCamera.target = null
        // ML Kit has to be initialised before the scanner builds its detector; initializeIfNeeded
        // does nothing when it already is.
        MlKitContext.initializeIfNeeded(rule.activity)
        // Granted before the click so Scan QR opens the scanner directly instead of asking for the
        // permission, which MainActivityTest covers.
        shadowOf(rule.activity.application).grantPermissions(Manifest.permission.CAMERA)
        // The cast gives access to the mutable state and webSocketConfig that the tests set and
        // read.
        vm = rule.activity.connectionViewModel.value as ConnectionViewModel
        rule.onNodeWithText("Scan QR").performClick()
        // QrCamera.target becomes non-null once the scanner has bound the camera; the tests call
        // show only after this point.
        waitFor { QrCamera.target != null }
    }

    @After
    fun tearDown() {
        // Cleared so later tests in the same JVM do not send HTTP requests through a port that is
        // about to close.
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
        receiver.close()
    }

    // Task listeners are posted to the main looper, which Robolectric runs only when asked.
    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    /**
     * The camera preview is a PreviewView inside an Android view, which Compose semantics cannot
     * see, so the view tree is searched instead.
     */
    private fun cameraShown(): Boolean {
        // Lets a state change recompose first, so the PreviewView has been added or removed before
        // the search.
        rule.waitForIdle()
        // Depth-first: true as soon as any descendant of the decor view is a PreviewView.
        fun find(v: View): Boolean = v is PreviewView || v is ViewGroup && (0 until v.childCount).any { find(v.getChildAt(it)) }
        return find(rule.activity.window.decorView)
    }

    @Test
    fun eachStateShowsItsViewAndTheButtonsBringTheCameraBack() {
        // Right after setup the Idle state shows the camera.
        assertTrue(cameraShown())
        vm.mutableConnectionState.value = DisconnectedState
        assertTrue(cameraShown())
        vm.mutableConnectionState.value = ConnectingState
        // Clicking the waiting text while connecting resets the state to Idle, which shows the
        // camera again.
        rule.onNodeWithText("Please wait").performClick()
        assertEquals(IdleState, vm.connectionState.value)
        assertTrue(cameraShown())
        vm.mutableConnectionState.value = ErrorState("Invalid IP Address")
        // An error replaces the camera with its message, and clicking the message brings the
        // camera back.
        assertFalse(cameraShown())
        rule.onNodeWithText("Invalid IP Address").performClick()
        assertTrue(cameraShown())
        vm.mutableConnectionState.value = ConnectedState
        // Connected shows a restart prompt instead of the camera.
        rule.onNodeWithText("Click to Restart Scanning").assertExists()
    }

    @Test
    fun qrCodeOf192AddressConnectsAndGoesBackOneSecondAfterConnected() {
        // An address that does not start with 192. is consumed without effect: no toast, no stored
        // address, and the state stays Idle.
        val other = QrCamera.show("10.0.0.5")
        waitFor { other.closed }
        assertNull(ShadowToast.getLatestToast())
        assertEquals("", vm.webSocketConfig.value.ipAddress)
        assertEquals(IdleState, vm.connectionState.value)

        val frame = QrCamera.show("192.168.1.20")
        waitFor { frame.closed }
        assertEquals("Barcode detected: 192.168.1.20", ShadowToast.getTextOfLatestToast())
        assertEquals("192.168.1.20", vm.webSocketConfig.value.ipAddress)
        // The handshake reaches the receiver through the proxy set in setup.
        assertEquals("HSK", receiver.nextMessage())
        // Freezing the Compose clock lets the test step through the delay before the pad returns.
        rule.mainClock.autoAdvance = false
        waitFor { vm.connectionState.value == ConnectedState }
        // After one frame the connected view shows. At 900 ms the pad is still absent, and by 1100
        // ms it is back, so the delay of about one second falls between those two points.
        rule.mainClock.advanceTimeByFrame()
        rule.onNodeWithText("Click to Restart Scanning").assertExists()
        rule.mainClock.advanceTimeBy(900)
        rule.onNodeWithText("Scan QR").assertDoesNotExist()
        rule.mainClock.advanceTimeBy(200)
        rule.mainClock.autoAdvance = true
        rule.onNodeWithText("Scan QR").assertExists()
    }
}
