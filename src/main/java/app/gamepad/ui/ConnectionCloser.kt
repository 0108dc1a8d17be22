/*
 * Closes the repository's WebSocket with status 1000, the standard normal-closure code, then
 * writes a ConnectionRecord with isConnected false through connectionDao inside a Room
 * transaction.
 */
package app.gamepad.ui

import androidx.room.CoroutinesRoom
import callables.DaoCallable
import com.lanmedex.wxgamepad.WebSocketViewModel
import connection.ConnectionRecord
import kotlinx.coroutines.CoroutineScope

class ConnectionCloser(
    private val viewModel: WebSocketViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.apply {
            // A null socket skips the close, but the record below is still written.
            webSocket?.close(1000, "Goodbye!")
            CoroutinesRoom.execute(
                connectionDao.db,
                true,
                DaoCallable(connectionDao, 7, ConnectionRecord(isConnected = false))
            )
        }
    }
}
