package app.gamepad.ui

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Press handler: raises the isPressed flag for the duration of a press and runs a collector job
 * only until release.
 */
class SetLoadingState(
    private val onPress: () -> Unit,
    private val hapticFeedback: HapticFeedback,
    private val coroutineScope: CoroutineScope,
    private val onRelease: () -> Unit,
    private val isPressed: MutableState<Boolean>
) {
    suspend fun invoke(pressScope: PressGestureScope, offset: Offset) {
        isPressed.value = true
        onPress()
        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
        // The job is tied to this press and is cancelled right after release.
        val job = coroutineScope.launch(block = InputStateCollector(2, null) as suspend CoroutineScope.() -> Unit)
        // Suspend until the press is released or cancelled
        pressScope.tryAwaitRelease()
        // Reset steps run whether the press was released or cancelled.
        isPressed.value = false
        onRelease()
        job.cancel()
    }
}
