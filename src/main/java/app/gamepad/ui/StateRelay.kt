/*
 * Works like DraggableStateCollector but with kind 1: each press sets isPressed and runs
 * IdleCoroutine in coroutineScope until the finger lifts or the gesture is cancelled, then calls
 * onRelease and cancels that coroutine.
 */
package app.gamepad.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class StateRelay(
    private val coroutineScope: CoroutineScope,
    private val onRelease: () -> Unit,
    private val isPressed: MutableState<Boolean>
) {
    suspend fun run(pointerScope: PointerInputScope) {
        pointerScope.detectTapGestures(
            onPress = { LoadingStateSetter(coroutineScope, onRelease, isPressed, 1).run(this) },
            onTap = ResetFlagLambda(isPressed, 1)
        )
    }
}
