package app.gamepad.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class StateRelay(
    private val source: CoroutineScope,
    private val host: () -> Unit,
    private val loading: MutableState<Boolean>
) {
    suspend fun run(result: PointerInputScope) {
        // Mirrors DraggableStateCollector with kind 1, so IdleCoroutine runs while pressed.
        result.detectTapGestures(
            onPress = { LoadingStateSetter(source, host, loading, 1).run(this) },
            onTap = ResetFlagLambda(loading, 1)
        )
    }
}
