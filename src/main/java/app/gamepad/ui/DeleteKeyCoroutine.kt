/*
 * Sends the key with a trailing hyphen, so "up" goes out as "up-", over the repository's
 * WebSocket. It sends nothing while the socket is null.
 */
package app.gamepad.ui

import com.lanmedex.wxgamepad.ConnectionViewModel
import kotlinx.coroutines.CoroutineScope

class DeleteKeyCoroutine(private val viewModel: ConnectionViewModel, private val key: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        viewModel.repository.state.webSocket?.send("$key-")
    }
}
