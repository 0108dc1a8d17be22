package app.gamepad.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class GamepadSyncRunner(
    private val host: () -> Unit,
    private val loading: MutableState<Float>,
    private val flag: MutableState<Float>,
    private val onDone: JoystickDirectionHandler
) {
    suspend fun run(result: PointerInputScope) {
        // Same as GamepadStateSyncer except both handlers receive kind 1 instead of 0.
        result.detectDragGestures(
            onDragEnd = ResetStateRunnable(host, loading, flag, 1),
            onDrag = JoystickMoveHandler(onDone, loading, flag, 1)
        )
    }
}
