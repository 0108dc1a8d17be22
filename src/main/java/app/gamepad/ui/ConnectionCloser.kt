package app.gamepad.ui

import androidx.room.CoroutinesRoom
import callables.DaoCallable
import com.lanmedex.wxgamepad.WebSocketViewModel
import connection.ConnectionRecord

class ConnectionCloser(
    private val viewModel: WebSocketViewModel,
) {
    suspend fun run() {
        viewModel.repository.apply {
            // 1000 is the WebSocket normal-closure code. webSocket may be null, and the record is
            // written either way.
            webSocket?.close("Goodbye!", 1000)
            CoroutinesRoom.execute(
                connectionDao.db,
                true,
                DaoCallable(connectionDao, 7, ConnectionRecord(0, 7, null))
            )
        }
    }
}
