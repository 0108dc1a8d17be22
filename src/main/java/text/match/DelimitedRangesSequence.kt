package text.match

/**
 * The input [MatchIterator] reads (the shape of kotlin.text.DelimitedRangesSequence, which the
 * standard library keeps private): the text, where to start, the range limit (0 = none) and the
 * finder that returns the next match's index and length at or after an index, or null.
 */
class DelimitedRangesSequence(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val getNextMatch: CharSequence.(currentIndex: Int) -> Pair<Int, Int>?,
)
