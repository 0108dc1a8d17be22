/*
 * Walks the slots of the ScatterSet held by map and hands each element whose control byte is below
 * 128 to a SequenceScope, one element per resumption. invoke makes a fresh instance bound to the
 * scope and runs invokeSuspend at label 0. That pass reads elements and metadata and scans groups
 * of control bytes, one metadata word per group. On a full slot it saves its cursor into the
 * fields, sets label 1 and calls yield with itself as continuation. When resumed, invokeSuspend
 * restores the cursor and carries on after that slot; returning Unit ends the sequence.
 */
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
    /**
     * keys through slotIndex hold invokeSuspend's locals between a yield and the next resumption;
     * they are written only just before yield and read only on the label 1 path.
     */
    var keys: Array<Any?>? = null
    var metadata: LongArray? = null
    var lastGroup = 0
    var groupIndex = 0
    var slotCount = 0
    var slotIndex = 0
    var controlWord = 0L
    /**
     * 0 runs the first pass, 1 resumes after a yield, and any other value throws.
     */
    var label = 0
    /**
     * Holds the SequenceScope given to create; both label paths cast it back.
     */
    var collector: Any? = null

    /**
     * The new instance shares map, keeps the scope in collector and starts at label 0, so each
     * call begins a scan from group 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ScatterKeyCollector(map, completion as Continuation<Any?>).also { it.collector = value }

    /**
     * This instance's own cursor is never used; a new one is created and driven to its first yield
     * or to Unit.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as SequenceScope<Any?>?
        return (create(scope, completion as Continuation<*>) as ScatterKeyCollector).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspendReturn = COROUTINE_SUSPENDED
        val sequenceScope: SequenceScope<Any?>
        val elements: Array<Any?>
        val metadataWords: LongArray
        val lastIndex: Int
        var group: Int
        var word = 0L
        var slotsInGroup = 0
        var slot = 0
        // false once resuming has already found the next full slot
        var scanGroups = true
        when (label) {
            0 -> {
                result.throwOnFailure()
                sequenceScope = collector as SequenceScope<Any?>
                val data: ScatterSet<*> = map.set
                elements = data.elements
                metadataWords = data.metadata
                // With n metadata words, groups 0 through n-2 are scanned: 3 words give groups 0
                // and 1, while 1 word gives -1 and the sequence ends empty.
                lastIndex = metadataWords.size - 2
                if (lastIndex < 0) return Unit
                group = 0
            }
            1 -> {
                slot = slotIndex
                slotsInGroup = slotCount
                word = controlWord
                group = groupIndex
                lastIndex = lastGroup
                metadataWords = metadata!!
                elements = keys!!
                sequenceScope = collector as SequenceScope<Any?>
                result.throwOnFailure()
                // continue with the slots after the one yielded last
                scanGroups = false
                do {
                    // Shifting brings the next slot's control byte into the low 8 bits; the loop
                    // stops at the first byte below 128, leaving group, slot and word on the next
                    // element to yield.
                    word = word shr 8
                    if (++slot >= slotsInGroup) {
                        // Only a full group of 8 slots that is not the last hands over to the scan
                        // loop at the next group; otherwise the set is exhausted.
                        if (slotsInGroup == 8 && group != lastIndex) {
                            group++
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
                word = metadataWords[group]
                // groups whose control bytes are all empty or deleted are skipped
                if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                    slot = 0
                    // The last group checks 7 slots, others 8: group == lastIndex gives 8 - (-1 ushr
                    // 31) = 7, any smaller group gives 8.
                    slotsInGroup = 8 - ((group - lastIndex).inv() ushr 31)
                    while (slot < slotsInGroup) {
                        // The low byte of word is this slot's control byte; a value below 128
                        // stops the scan with group, slot and word pointing at the element to
                        // yield.
                        if ((0xffL and word) < 128L) break@scan
                        word = word shr 8
                        slot++
                    }
                    // Only the last group has 7 slots, so finishing it without a full slot ends
                    // the sequence.
                    if (slotsInGroup != 8) return Unit
                }
                if (group == lastIndex) return Unit
                group++
            }
        }
        // Each group covers 8 consecutive elements, so group 2, slot 3 reads index 19.
        val element = elements[(group shl 3) + slot]
        // All locals are stored before the call so the next resumption continues after this slot of
        // this group.
        collector = sequenceScope
        keys = elements
        metadata = metadataWords
        lastGroup = lastIndex
        groupIndex = group
        controlWord = word
        slotCount = slotsInGroup
        slotIndex = slot
        label = 1
        // Resuming this continuation re-enters invokeSuspend at label 1; returning
        // COROUTINE_SUSPENDED makes the sequence wait for that resumption.
        SequenceScope<Any?>::yield.startCoroutineUninterceptedOrReturn(sequenceScope, element, this)
        return suspendReturn
    }
}
