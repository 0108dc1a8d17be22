package app.gamepad.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class DraggableStateCollector(
    private val source: CoroutineScope,
    private val host: () -> Unit,
    private val loading: MutableState<Boolean>
) {
    suspend fun run(result: PointerInputScope) {
        // onPress runs for every press before onTap, with a fresh LoadingStateSetter of kind 0
        // each time.
        result.detectTapGestures(
            onPress = { LoadingStateSetter(source, host, loading, 0).run(this) },
            onTap = ResetFlagLambda(loading, 0)
        )
    }
}
