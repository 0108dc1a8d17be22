/*
 * Runs the real MainActivity under Robolectric and checks what the user sees and what it sets off.
 * This covers the default pad layout written to Room and shown as fourteen buttons, the
 * first-launch record, a right stick left free of buttons, Hilt-made view models sharing one
 * repository, a typed address connecting, the camera permission flow with its settings dialog, and
 * a wake lock held while the pad shows. Tests that connect use a local Receiver, and setup
 * initialises ML Kit so the scanner screen can be built.
 */
package com.lanmedex.wxgamepad

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.PowerManager
import android.provider.Settings
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.gamepad.screen.rightStickCentre
import com.google.mlkit.common.sdkinternal.MlKitContext
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPowerManager
import receiver.Receiver

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    private val camera = Manifest.permission.CAMERA

    @Before fun mlKit() = MlKitContext.initializeIfNeeded(ApplicationProvider.getApplicationContext()).let {}

    /**
     * Uses onAllNodes so that a missing text gives false instead of failing an assertion, which
     * makes it usable inside waitUntil.
     */
    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * Pad buttons are told apart from other nodes by a first content description that is one of
     * the default keys.
     */
    private fun padButtons() = rule.onAllNodes(SemanticsMatcher("pad button") {
        it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() in DEFAULT_KEYS
    }).fetchSemanticsNodes().size

    @Test fun startWritesTheDefaultLayoutShowsItAndRecordsTheFirstLaunch() {
        // Fourteen is the size of DEFAULT_KEYS, so every default button has been drawn. The first
        // launch gets up to ten seconds to write the layout.
        rule.waitUntil(10_000) { padButtons() == 14 }
        // Reads the tables directly through Room's open helper, so the check does not depend on
        // any DAO query.
        val db = rule.activity.firstLaunchDao.database.openHelper.readableDatabase
        db.query("SELECT COUNT(*) FROM first_launch").use {
            it.moveToFirst()
            // A single start leaves exactly one first_launch row.
            assertEquals(1, it.getInt(0))
        }
        db.query("SELECT DISTINCT `key` FROM draggable_button").use {
            // Reads keys until moveToNext returns false. The distinct keys must equal the default
            // set exactly, with none missing and none extra.
            assertEquals(DEFAULT_KEYS, generateSequence { if (it.moveToNext()) it.getString(0) else null }.toSet())
        }
    }

    @Test fun defaultLayoutLeavesTheRightStickUncovered() = Receiver().start().use { receiver ->
        rule.waitUntil(10_000) { padButtons() == 14 }
        (rule.activity.connectionViewModel.value as ConnectionViewModel).connect("ws://127.0.0.1:${receiver.port}")
        assertEquals("HSK", receiver.nextMessage())
        rule.waitUntil(5_000) { shows("Connected") }
        // Drains the messages sent while connecting. nextMessage with argument 1 gives null once
        // nothing more arrives, so only the drag's messages are collected next.
        while (receiver.nextMessage(1) != null) Unit
        val density = rule.activity.resources.displayMetrics.density
        // Presses at the right stick's centre and drags 160 dp to the right in four steps of 40
        // dp. The steps are multiplied by the density so the distance is the same on any display.
        rule.onRoot().performTouchInput { down(rightStickCentre(rule.activity)); repeat(4) { moveBy(Offset(40 * density, 0f)) } }
        val sent = generateSequence { receiver.nextMessage(1) }.toList()
        // l must be sent and up- must not, which shows the drag moved the stick and did not press
        // the up button. The sent list serves as the failure message.
        assertTrue(sent.toString(), "l" in sent && "up-" !in sent)
    }

    @Test fun viewModelsComeFromTheHiltFactoryAndShareOneRepository() {
        val activity = rule.activity
        // Hilt's factory is the activity's default, so the ViewModelProvider below goes through it
        // too.
        assertTrue(activity.defaultViewModelProviderFactory is HiltViewModelFactory)
        val connection = activity.connectionViewModel.value as ConnectionViewModel
        val webSocket = ViewModelProvider(activity)[WebSocketViewModel::class.java]
        // assertSame requires one shared repository object, not two equal ones.
        assertSame(connection.repository, webSocket.repository)
    }

    @Test fun typedAddressConnectsToTheReceiver() = Receiver().start().use { receiver ->
        // The dialog connects to port 3330: the JVM proxy hands that request to the receiver's port.
        val proxy = mapOf("http.proxyHost" to "127.0.0.1", "http.proxyPort" to "${receiver.port}", "http.nonProxyHosts" to "")
        proxy.forEach { (k, v) -> System.setProperty(k, v) }
        try {
            rule.onNodeWithText("Not Connected").performClick()
            rule.onNode(hasSetTextAction()).performTextInput("127.0.0.1")
            rule.onNodeWithText("Connect").performClick()
            assertEquals("HSK", receiver.nextMessage())
        } finally {
            // Cleared in finally so that a failed assertion cannot leave the proxy set for later
            // tests.
            proxy.keys.forEach(System::clearProperty)
        }
    }

    @Test fun scanQrAsksForTheCameraAndADenialLeadsToTheAppSettings() {
        val activity = rule.activity
        val shadow = shadowOf(activity)
        // Kept so the request made by the click can be told apart from any earlier one.
        val atStart = shadow.lastRequestedPermission
        rule.onNodeWithText("Scan QR").performClick()
        val request = shadow.lastRequestedPermission
        assertNotSame(atStart, request)
        assertEquals(listOf(camera), request.requestedPermissions.toList())

        // Delivers a denial by hand, as the system would once the user refuses.
        activity.onRequestPermissionsResult(request.requestCode, arrayOf(camera), intArrayOf(PackageManager.PERMISSION_DENIED))
        val afterDenial = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(afterDenial.isShowing)
        afterDenial.dismiss()

        // When a rationale is due, the next click shows the Permission Denied dialog and makes no
        // new request, so the last request is still the earlier one.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(camera, true)
        rule.onNodeWithText("Scan QR").performClick()
        assertSame(request, shadow.lastRequestedPermission)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertNotSame(afterDenial, dialog)
        assertEquals("Permission Denied", shadowOf(dialog).title)
        // Drains previously started activities, so the next one read is the settings screen opened
        // by the dialog's button.
        while (shadow.nextStartedActivity != null) Unit
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        rule.waitForIdle()
        val settings = shadow.nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The intent opens this app's details page by its package URI.
        assertEquals("package:com.lanmedex.wxgamepad", settings.dataString)
    }

    @Test @Config(shadows = [WakeLocks::class])
    fun withTheCameraScanQrOpensTheScannerAndTheWakeLockLastsWhileThePadShows() {
        rule.waitForIdle()
        // A wake lock is already held on start, while the pad is showing.
        assertTrue(WakeLocks.made.any { it.isHeld })
        shadowOf(rule.activity.application).grantPermissions(camera)
        rule.onNodeWithText("Scan QR").performClick()
        rule.waitUntil(5_000) { shows("Wx Ip Qr Code Scanner") }
        assertFalse(shows("Not Connected"))
        // None is held once the scanner has replaced the pad.
        assertFalse(WakeLocks.made.any { it.isHeld })
    }

    /** Records every wake lock: the pad makes a new one on each recomposition and holds the first. */
    @Implements(PowerManager::class)
    class WakeLocks : ShadowPowerManager() {
        /**
         * Delegates to Robolectric's shadow and only records each lock it returns.
         */
        @Implementation override fun newWakeLock(levelAndFlags: Int, tag: String): PowerManager.WakeLock =
            super.newWakeLock(levelAndFlags, tag).also { made += it }

        companion object { val made = mutableListOf<PowerManager.WakeLock>() }
    }

    private companion object {
        /**
         * Fourteen keys, the count that padButtons must reach.
         */
        val DEFAULT_KEYS = setOf("up", "left", "down", "right", "x", "c", "z", "v", "l1", "r1", "l2", "r2", "select", "start")
    }
}
