package app.gamepad.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedDisconnect(
    private val action: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Cancelling the caller during this one-second wait skips action().
        delay(1_000)
        action()
    }
}
