/*
 * Lazily splits the input text into the pieces between successive finder matches. hasNext and next
 * share nextState: -1 means nothing is computed yet, 1 means a range is ready, and 0 means the
 * iterator is done. Both methods call calculateNext only while the state is -1, so repeated
 * hasNext calls don't skip a range.
 */
package text.match

/** Yields the ranges of [input]'s text that lie between the matches of its finder. */
class MatchIterator(val input: DelimitedRangesSequence) : Iterator<IntRange> {
    var nextState: Int = -1
    var nextRange: IntRange? = null
    var currentStartIndex: Int = input.startIndex.coerceIn(0, input.input.length)
    var nextSearchIndex: Int = currentStartIndex
    var counter = 0

    fun calculateNext() {
        if (nextSearchIndex < 0) {
            nextState = 0 // Done
            nextRange = null
            return
        }

        // With a positive limit, counter counts the ranges computed so far, and reaching the limit
        // makes the rest of the text the final range. For example, limit 2 yields one split and
        // then the tail.
        if (input.limit > 0 && ++counter >= input.limit || nextSearchIndex > input.input.length) {
            nextRange = IntRange(currentStartIndex, input.input.lastIndex)
            // Stop searching next time
            nextSearchIndex = -1
        } else {
            val match = input.getNextMatch.invoke(input.input, nextSearchIndex)
            if (match == null) {
                nextRange = IntRange(currentStartIndex, input.input.lastIndex)
                // Stop searching next time
                nextSearchIndex = -1
            } else {
                // A match at 5 of length 2, with the current start at 0, gives range 0..4 and a
                // next start of 7.
                val index = (match.first as Number).toInt()
                val length = (match.second as Number).toInt()
                nextRange = currentStartIndex until index
                // An empty match would be found again at the same index, so the next search starts
                // one past it.
                currentStartIndex = index + length
                // Move on check next
                nextSearchIndex = currentStartIndex + if (length == 0) 1 else 0
            }
        }
        nextState = 1
    }

    override fun next(): IntRange {
        if (nextState == -1)
            calculateNext()

        if (nextState == 0)
            throw NoSuchElementException()

        val result = nextRange!!
        nextRange = null
        // Compute a new range on the next call
        nextState = -1
        return result
    }

    override fun hasNext(): Boolean {
        if (nextState == -1)
            calculateNext()

        return nextState == 1
    }
}
