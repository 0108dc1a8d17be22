/*
 * Checks that MatchIterator over DelimitedRangesSequence yields the text between commas, including
 * empty pieces.
 */
package text.match

import org.junit.Assert.assertEquals
import org.junit.Test

class MatchIteratorTest {
    private fun split(text: String, limit: Int): List<String> {
        // The finder gives the next comma's index with length 1, or null when none is left. Limit
        // 0 splits everywhere, giving a, "", b and "". Limit 2 stops after two pieces, so the last
        // one keeps ",b," whole.
        val input = DelimitedRangesSequence(text, 0, limit) { i -> indexOf(',', i).takeIf { it >= 0 }?.let { it to 1 } }
        return MatchIterator(input).asSequence().map { text.substring(it) }.toList()
    }

    @Test
    fun rangesBetweenAdjacentAndTrailingDelimitersAndUpToTheLimit() {
        assertEquals(listOf("a", "", "b", ""), split("a,,b,", 0))
        assertEquals(listOf("a", ",b,"), split("a,,b,", 2))
    }
}
