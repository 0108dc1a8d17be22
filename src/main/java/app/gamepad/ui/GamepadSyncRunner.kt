/*
 * Uses the same drag wiring as GamepadStateSyncer, a JoystickMoveHandler on drag and a
 * ResetStateRunnable on drag end over the shared offsets, except that both helpers receive index 1
 * instead of 0.
 */
package app.gamepad.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class GamepadSyncRunner(
    private val onRelease: () -> Unit,
    private val offsetX: MutableState<Float>,
    private val offsetY: MutableState<Float>,
    private val onMove: JoystickDirectionHandler
) {
    suspend fun run(pointerScope: PointerInputScope) {
        pointerScope.detectDragGestures(
            onDragEnd = ResetStateRunnable(onRelease, offsetX, offsetY, 1),
            onDrag = JoystickMoveHandler(onMove, offsetX, offsetY, 1)
        )
    }
}
