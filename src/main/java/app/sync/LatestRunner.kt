package app.sync

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job

/**
 * Runs [block] with a value made by [initializer], after cancelling and joining
 * the job of the previous run. Only the latest run stays registered in [slot].
 */
class LatestRunner<T, R>(
    private val initializer: (CoroutineScope) -> T,
    private val slot: AtomicReference<JobSlot<T>?>,
    private val block: suspend (T) -> R,
) {
    suspend fun run(outer: CoroutineScope): R {
        // The value is built before the previous run is cancelled, so the initializer may overlap
        // that still-running job.
        val slotValue = JobSlot(outer.coroutineContext.job, initializer(outer))

        // cancel previous and register new
        slot.getAndSet(slotValue)?.job?.cancelAndJoin()

        try {
            return block(slotValue.value)
        } finally {
            // clear slot only if we are still the owner
            while (true) {
                val current = slot.get()
                // A newer run has replaced this one, so its registration is left in place.
                if (current !== slotValue) break
                // Clears the slot only if no newer run registered in between; on a lost race,
                // check again.
                if (slot.compareAndSet(current, null)) break
            }
        }
    }
}
