package app.gamepad.ui

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoadingStateSetter(
    private val source: CoroutineScope,
    private val onDone: () -> Unit,
    private val loading: MutableState<Boolean>,
    private val kind: Int
) {
    // kind selects which coroutine runs while the press lasts
    suspend fun run(collector: PressGestureScope) {
        // loading stays true for the whole press, from touch-down until release or cancel.
        loading.value = true
        val job = source.launch(
            block = when (kind) {
                0 -> SuspendNoOpCoroutine(2, null)
                else -> IdleCoroutine(2, null)
            } as suspend CoroutineScope.() -> Unit
        )
        collector.tryAwaitRelease()
        loading.value = false
        onDone()
        // The job runs in source, not the gesture scope, so it has to be cancelled here.
        job.cancel()
    }
}
