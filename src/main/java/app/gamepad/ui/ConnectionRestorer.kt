/*
 * Reads the first row of connection_table once and, if the table is empty, inserts a default
 * ConnectionRecord built from the current state's port; an existing row is left untouched.
 */
package app.gamepad.ui

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import callables.DaoCallable
import com.lanmedex.wxgamepad.WebSocketViewModel
import connection.ConnectionQueryCallable
import connection.ConnectionRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ConnectionRestorer(
    private val viewModel: WebSocketViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = viewModel.repository.connectionDao
        // The query has no bind arguments, and LIMIT 1 keeps the result to at most one row.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM connection_table LIMIT 1", 0)
        // createFlow would keep re-emitting whenever the table changes, so first() takes only the
        // current value and then cancels the query flow.
        val info = CoroutinesRoom.createFlow(
            dao.db,
            false,
            arrayOf("connection_table"),
            ConnectionQueryCallable(dao, query, 0)
        ).first()
        // store a default record only when none exists yet
        if (info == null) {
            val connectionDao = viewModel.repository.connectionDao
            val record = ConnectionRecord(ipAddress = "192.168.", port = viewModel.state.value.port)
            CoroutinesRoom.execute(connectionDao.db, true, DaoCallable(connectionDao, 7, record))
        }
    }
}
