package app.gamepad.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class RunDatabaseSetup(
    private val destroy: () -> Unit,
    private val executeStatement: HapticFeedback,
    private val collect: CoroutineScope,
    private val onError: () -> Unit,
    private val handleError: MutableState<Boolean>,
    private val ensureTable: () -> Unit
) {
    /**
     * Every press, tapped or held, runs setLoadingState.
     */
    suspend fun invoke(signalFlow: PointerInputScope) {
        val setLoadingState = SetLoadingState(
            destroy = destroy,
            executeStatement = executeStatement,
            collect = collect,
            onError = onError,
            handleError = handleError
        )
        // errorAction shares the handleError state with the press handler.
        val errorAction = ActionLambda(
            ensureTable,
            1,
            handleError
        ) as (Offset) -> Unit

        // onTap fires only for a completed tap, and after onPress has started for that same press.
        signalFlow.detectTapGestures(
            onPress = { offset -> setLoadingState.invoke(this, offset) },
            onTap = errorAction
        )
    }
}
