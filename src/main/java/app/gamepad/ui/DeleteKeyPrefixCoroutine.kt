/*
 * Sends the bare key, with no suffix, over the repository's WebSocket. The safe call skips the
 * send when no socket is set.
 */
package app.gamepad.ui

import com.lanmedex.wxgamepad.ConnectionViewModel
import kotlinx.coroutines.CoroutineScope

class DeleteKeyPrefixCoroutine(private val viewModel: ConnectionViewModel, private val key: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        viewModel.repository.state.webSocket?.send(key)
    }
}
