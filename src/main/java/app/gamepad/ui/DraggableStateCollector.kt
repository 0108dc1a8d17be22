/*
 * Installs a tap detector in which each press runs LoadingStateSetter with kind 0: isPressed stays
 * true for the press, and a SuspendNoOpCoroutine runs in coroutineScope until release, after which
 * onRelease fires.
 */
package app.gamepad.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class DraggableStateCollector(
    private val coroutineScope: CoroutineScope,
    private val onRelease: () -> Unit,
    private val isPressed: MutableState<Boolean>
) {
    suspend fun run(pointerScope: PointerInputScope) {
        pointerScope.detectTapGestures(
            onPress = { LoadingStateSetter(coroutineScope, onRelease, isPressed, 0).run(this) },
            onTap = ResetFlagLambda(isPressed, 0)
        )
    }
}
