/*
 * Installs a drag detector whose onDrag is a JoystickMoveHandler over offsetX and offsetY that
 * forwards to onMove, and whose onDragEnd is a ResetStateRunnable given onRelease and both
 * offsets; both helpers are built with index 0.
 */
package app.gamepad.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class GamepadStateSyncer(
    private val onRelease: () -> Unit,
    private val offsetX: MutableState<Float>,
    private val offsetY: MutableState<Float>,
    private val onMove: JoystickDirectionHandler
) {
    suspend fun run(pointerScope: PointerInputScope) {
        pointerScope.detectDragGestures(
            onDragEnd = ResetStateRunnable(onRelease, offsetX, offsetY, 0),
            onDrag = JoystickMoveHandler(onMove, offsetX, offsetY, 0)
        )
    }
}
