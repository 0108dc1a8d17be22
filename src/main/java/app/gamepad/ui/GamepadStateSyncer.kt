package app.gamepad.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class GamepadStateSyncer(
    private val host: () -> Unit,
    private val loading: MutableState<Float>,
    private val flag: MutableState<Float>,
    private val onDone: JoystickDirectionHandler
) {
    suspend fun run(result: PointerInputScope) {
        // detectDragGestures keeps handling drags while the pointer scope lives; both handlers get
        // kind 0, unlike GamepadSyncRunner.
        result.detectDragGestures(
            onDragEnd = ResetStateRunnable(host, loading, flag, 0),
            onDrag = JoystickMoveHandler(onDone, loading, flag, 0)
        )
    }
}
