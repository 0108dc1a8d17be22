package app.gamepad.ui

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Press handler: raises the handleError flag for the duration of a press and runs a collector job
 * only until release.
 */
class SetLoadingState(
    private val destroy: () -> Unit,
    private val executeStatement: HapticFeedback,
    private val collect: CoroutineScope,
    private val onError: () -> Unit,
    private val handleError: MutableState<Boolean>
) {
    suspend fun invoke(collectionName: PressGestureScope, collectionState: Offset) {
        handleError.value = true
        destroy()
        executeStatement.performHapticFeedback(HapticFeedbackType.LongPress)
        // The job is tied to this press and is cancelled right after release.
        val collectResult = collect.launch(block = InputStateCollector(2, null) as suspend CoroutineScope.() -> Unit)
        // Suspend until the press is released or cancelled
        collectionName.tryAwaitRelease()
        // Reset steps run whether the press was released or cancelled.
        handleError.value = false
        onError()
        collectResult.cancel()
    }
}
