package text.match

/** Yields the ranges of [input]'s text that lie between the matches of its finder. */
class MatchIterator(val input: w5.c_2) : Iterator<t5.d_2> {
    /**
     * -1 means not yet computed, 0 means exhausted and 1 means nextRange is ready.
     */
    var nextState: Int = -1
    var nextRange: t5.d_2? = null
    var currentStartIndex: Int = l3.v.e(input.b, 0, input.a.length)
    var nextSearchIndex: Int = currentStartIndex
    var counter = 0

    fun calculateNext() {
        // A negative index means the final range was already produced.
        if (nextSearchIndex < 0) {
            nextState = 0 // Done
            nextRange = null
            return
        }

        // With a limit c > 0, the c-th computation returns the rest of the text. For example, c =
        // 2 yields the text before the first match and then everything after it.
        if (input.c > 0 && ++counter >= input.c || nextSearchIndex > input.a.length) {
            nextRange = t5.d_2(currentStartIndex, w5.e_2.o(input.a), 1)
            // Stop searching next time
            nextSearchIndex = -1
        } else {
            val match = (input.d as n5.e_2).k(input.a, nextSearchIndex) as b5.h?
            if (match == null) {
                nextRange = t5.d_2(currentStartIndex, w5.e_2.o(input.a), 1)
                // Stop searching next time
                nextSearchIndex = -1
            } else {
                val index = (match.S as Number).toInt()
                val length = (match.T as Number).toInt()
                nextRange = l3.v.h(currentStartIndex, index)
                currentStartIndex = index + length
                // Move on check next
                nextSearchIndex = currentStartIndex + if (length == 0) 1 else 0
            }
        }
        nextState = 1
    }

    override fun next(): t5.d_2 {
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
