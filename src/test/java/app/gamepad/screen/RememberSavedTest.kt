/*
 * Checks rememberSaved across a simulated save and restore: the value made on first composition
 * comes back without running init again, while a new input runs init again with it.
 */
package app.gamepad.screen

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.StateRestorationTester
import androidx.compose.ui.test.junit4.createComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RememberSavedTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun valueComesBackAfterRecreationAndNewInputsRunInitAgain() {
        var inits = 0
        val input = mutableStateOf("a")
        var seen = ""
        StateRestorationTester(rule).apply {
            // init appends the run count to the input, so "a0" is the first run with "a" and "b1"
            // the second run with "b".
            setContent { seen = rememberSaved(input.value) { "${input.value}${inits++}" } }
            emulateSavedInstanceStateRestore()
        }
        // A single init after the restore shows that the restored value was used, not recomputed.
        assertEquals("a0" to 1, seen to inits)
        input.value = "b"
        rule.waitForIdle()
        assertEquals("b1", seen)
    }
}
