/*
 * Installs tap detection on a pointer input scope. Each press goes to a SetLoadingState built from
 * the constructor's callbacks, and a completed tap goes to an ActionLambda cast to (Offset) ->
 * Unit. Both handlers receive the same isPressed state.
 */
package app.gamepad.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class RunDatabaseSetup(
    private val onPress: () -> Unit,
    private val hapticFeedback: HapticFeedback,
    private val coroutineScope: CoroutineScope,
    private val onRelease: () -> Unit,
    private val isPressed: MutableState<Boolean>,
    private val onTap: () -> Unit
) {
    /**
     * Builds new handler objects on every call, so no handler state carries over between
     * invocations.
     */
    suspend fun invoke(pointerScope: PointerInputScope) {
        val setLoadingState = SetLoadingState(
            onPress = onPress,
            hapticFeedback = hapticFeedback,
            coroutineScope = coroutineScope,
            onRelease = onRelease,
            isPressed = isPressed
        )
        // tapAction shares the isPressed state with the press handler.
        val tapAction = ActionLambda(
            onTap,
            1,
            isPressed
        ) as (Offset) -> Unit

        // detectTapGestures keeps suspending while the pointer scope lives, so this call does not
        // return until detection stops. The onPress lambda hands its PressGestureScope receiver to
        // the press handler as this.
        pointerScope.detectTapGestures(
            onPress = { offset -> setLoadingState.invoke(this, offset) },
            onTap = tapAction
        )
    }
}
