/*
 * Watches the isConnected column of connection_table and hands each emitted value to
 * WebSocketToggleJob, so every change to that table drives the toggle.
 */
package app.gamepad.ui

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.lanmedex.wxgamepad.WebSocketViewModel
import connection.ConnectionQueryCallable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ConnectionStateObserver(
    private val viewModel: WebSocketViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = viewModel.repository.connectionDao
        val query = RoomSQLiteQuery.acquire("SELECT isConnected FROM connection_table", 0)
        // Room re-runs the query on each table change, and collectLatest cancels a toggle that is
        // still running when a newer value arrives; this call suspends until the caller is
        // cancelled.
        CoroutinesRoom.createFlow(
            dao.db,
            false,
            arrayOf("connection_table"),
            ConnectionQueryCallable(dao, query, 1)
        )
            .collectLatest { WebSocketToggleJob(viewModel, null).invoke(it, null) }
    }
}
