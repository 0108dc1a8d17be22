/*
 * Gives up on a connection after more than five retries: it marks the view model disconnected,
 * shows a timeout message, starts a fresh connect attempt and then waits five seconds.
 */
package app.gamepad.ui

import androidx.lifecycle.viewModelScope
import com.lanmedex.wxgamepad.WebSocketViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ConnectionTimeoutChecker(
    private val viewModel: WebSocketViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (scope.isActive) {
            // The check is strictly greater, so a retryCount of 5 does nothing and 6 takes the
            // timeout path.
            if (viewModel.retryCount > 5) {
                viewModel.mutableIsConnected.value = false
                viewModel.mutableErrorMessage.value =
                    "Connection timed out. Please check the IP address and port"
                // The attempt is launched in viewModelScope rather than the passed scope, so it
                // outlives this call.
                viewModel.viewModelScope.launch { WebSocketConnectCoroutine(viewModel, null).invoke(this, null) }
                delay(5000)
            }
        }
    }
}
