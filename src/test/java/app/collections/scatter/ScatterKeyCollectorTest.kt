/*
 * Checks that ScatterKeyCollector, run as a sequence builder over a ScatterSetHolder, yields each
 * live element of a multi-group set exactly once and skips a deleted slot.
 */
package app.collections.scatter

import androidx.collection.mutableScatterSetOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ScatterKeyCollectorTest {
    @Test
    fun yieldsEveryElementOfAManyGroupSetOnce() {
        val set = mutableScatterSetOf<Int>()
        for (i in 0 until 40) set.add(i)
        set.remove(5) // leaves a deleted slot
        // A capacity above 8 confirms that the set spans more than one group.
        assertTrue(set.capacity > 8)
        @Suppress("UNCHECKED_CAST")
        val block = ScatterKeyCollector(ScatterSetHolder(set), null) as suspend SequenceScope<Any?>.() -> Unit
        val yielded = Sequence { iterator(block) }.toList()
        // Sorted before comparing because a scatter set has no defined order; 39 values are
        // expected, with 5 missing.
        assertEquals((0 until 40).filter { it != 5 }, yielded.sortedBy { it as Int })
    }
}
