@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.collections.scatter

import androidx.collection.ScatterSet
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda
import kotlin.sequences.SequenceScope

/**
 * Suspend lambda that hands every element of [map]'s scatter set to the
 * sequence scope, one element per resumption.
 */
internal class ScatterKeyCollector(
    val map: ScatterSetHolder,
    completion: Continuation<Any?>?
) : RestrictedSuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var keys: Array<Any?>? = null
    var metadata: LongArray? = null
    var lastGroup = 0
    var groupIndex = 0
    var slotCount = 0
    var slotIndex = 0
    var controlWord = 0L
    var label = 0
    var collector: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ScatterKeyCollector(map, completion as Continuation<Any?>).also { it.collector = value }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as SequenceScope<Any?>?
        return (create(scope, p2 as Continuation<*>) as ScatterKeyCollector).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspendReturn = COROUTINE_SUSPENDED
        val c: SequenceScope<Any?>
        val k: Array<Any?>
        val md: LongArray
        val lastIndex: Int
        var i: Int
        var word = 0L
        var number = 0
        var s = 0
        // false once resuming has already found the next full slot
        var scanGroups = true
        when (label) {
            0 -> {
                result.throwOnFailure()
                c = collector as SequenceScope<Any?>
                val data: ScatterSet<*> = map.set
                k = data.elements
                md = data.metadata
                // A metadata array of fewer than two words gives a negative lastIndex, so nothing
                // is yielded.
                lastIndex = md.size - 2
                if (lastIndex < 0) return Unit
                i = 0
            }
            1 -> {
                s = slotIndex
                number = slotCount
                word = controlWord
                i = groupIndex
                lastIndex = lastGroup
                md = metadata!!
                k = keys!!
                c = collector as SequenceScope<Any?>
                result.throwOnFailure()
                // continue with the slots after the one yielded last
                scanGroups = false
                // Move to the next slot of the saved word; past the group end, only a full 8-slot
                // group that is not the last continues to the next group.
                do {
                    word = word shr 8
                    if (++s >= number) {
                        if (number == 8 && i != lastIndex) {
                            i++
                            scanGroups = true
                            break
                        }
                        return Unit
                    }
                } while ((0xffL and word) >= 128L)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (scanGroups) {
            scan@ while (true) {
                word = md[i]
                // groups whose control bytes are all empty or deleted are skipped
                if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                    s = 0
                    // The last group checks 7 slots, others 8: i == lastIndex gives 8 - (-1 ushr
                    // 31) = 7, any smaller i gives 8.
                    number = 8 - ((i - lastIndex).inv() ushr 31)
                    while (s < number) {
                        // A control byte below 128 marks a slot whose key is yielded.
                        if ((0xffL and word) < 128L) break@scan
                        word = word shr 8
                        s++
                    }
                    if (number != 8) return Unit
                }
                if (i == lastIndex) return Unit
                i++
            }
        }
        // Eight slots per group, so group 2, slot 3 reads key 19.
        val element = k[(i shl 3) + s]
        // All locals are stored before the call so the next resumption continues after slot s of
        // group i.
        collector = c
        keys = k
        metadata = md
        lastGroup = lastIndex
        groupIndex = i
        controlWord = word
        slotCount = number
        slotIndex = s
        label = 1
        SequenceScope<Any?>::yield.startCoroutineUninterceptedOrReturn(c, element, this)
        return suspendReturn
    }
}
