/*
 * Wakes once per second while the scope is active and adds one to the view model's shared
 * retryCount. Once that count is above 5, it sets the connection state to DisconnectedState, and
 * sets it again on every later tick.
 */
package app.gamepad.ui

import com.lanmedex.wxgamepad.ConnectionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ConnectionTimeoutLoop(private val viewModel: ConnectionViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        while (scope.isActive) {
            delay(1000L)

            // This loop only ever raises the counter. It lives on the view model, so any reset has
            // to come from there.
            viewModel.retryCount++

            // After more than 5 retries, switch to the disconnected state
            if (viewModel.retryCount > 5) {
                viewModel.mutableConnectionState.value = DisconnectedState
            }
            else{
                if (viewModel.mutableConnectionState.value == ConnectingState && viewModel.retryCount > 5) {
                    viewModel.mutableConnectionState.value = ErrorState("Connection timed out. Reconnecting...");
                }
            }
        }
    }
}
