package app.gamepad.ui

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoadingStateSetter(
    private val coroutineScope: CoroutineScope,
    private val onRelease: () -> Unit,
    private val isPressed: MutableState<Boolean>,
    private val kind: Int
) {
    // kind selects which coroutine runs while the press lasts
    suspend fun run(pressScope: PressGestureScope) {
        // isPressed stays true for the whole press, from touch-down until release or cancel.
        isPressed.value = true
        val job = coroutineScope.launch(
            block = when (kind) {
                0 -> SuspendNoOpCoroutine(2, null)
                else -> IdleCoroutine(2, null)
            } as suspend CoroutineScope.() -> Unit
        )
        pressScope.tryAwaitRelease()
        isPressed.value = false
        onRelease()
        // The job runs in coroutineScope, not the gesture scope, so it has to be cancelled here.
        job.cancel()
    }
}
