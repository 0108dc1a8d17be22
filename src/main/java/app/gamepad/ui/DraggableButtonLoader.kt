/*
 * Subscribes to the whole draggable_button table through the view model's dao and passes every
 * result to DeviceListCollector, re-running whenever the table changes.
 */
package app.gamepad.ui

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import callables.DaoCallable
import com.lanmedex.wxgamepad.GamePadViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class DraggableButtonLoader(
    private val viewModel: GamePadViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = viewModel.dao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM draggable_button", 0)
        // Each table change re-runs the query, and collectLatest drops an unfinished collector in
        // favour of the newer result; the call never returns while the scope is active.
        CoroutinesRoom.createFlow(
            dao.db,
            false,
            arrayOf("draggable_button"),
            DaoCallable(dao, 4, query)
        )
            // DeviceListCollector's body never suspends, so it needs no continuation.
            .collectLatest { DeviceListCollector(viewModel, null).invoke(it, null) }
    }
}
