/*
 * Checks LatestRunner with a shared AtomicReference slot of JobSlot. A run puts its value in the
 * slot, and a newer run cancels the older one and waits for it to end before running its own
 * block. When a run finishes, it clears the slot only if it still owns it.
 */
package app.sync

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class LatestRunnerTest {
    @Test
    fun newRunCancelsAndJoinsThePreviousAndOnlyTheOwnerClearsTheSlot() = runBlocking {
        val slot = AtomicReference<JobSlot<String>?>(null)
        val firstStarted = CompletableDeferred<Unit>()
        val events = mutableListOf<String>()
        val first = LatestRunner<String, String>({ "first" }, slot) {
            firstStarted.complete(Unit)
            try {
                awaitCancellation()
            } finally {
                events += "first ended"
            }
        }
        // UNDISPATCHED runs the first job at once up to its suspension on runBlocking's thread, so
        // the slot is filled before the second runner starts.
        val firstJob = launch(start = CoroutineStart.UNDISPATCHED) { first.run(this) }
        firstStarted.await()
        assertEquals("first", slot.get()!!.value)

        val second = LatestRunner<String, String>({ "second" }, slot) { value ->
            events += "second ran with $value"
            // The first run's finally block saw a newer owner and left the slot alone.
            assertEquals("second", slot.get()!!.value)
            value
        }
        assertEquals("second", second.run(this))
        assertTrue(firstJob.isCancelled)
        // "first ended" comes before the second block's entry, which shows the older run was
        // joined, not only cancelled.
        assertEquals(listOf("first ended", "second ran with second"), events)
        // The second run clears the slot as it ends, because it is still the owner.
        assertNull(slot.get())
    }
}
