@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose.nodeops

import androidx.compose.runtime.Applier
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.changelist.OperationArgContainer

/**
 * Base of this package's change-list operations (the shape of compose-runtime's sealed Operation):
 * [objects] arguments read from the container, applied to the applier and slot table.
 */
internal abstract class NodeOp(val objects: Int = 0) {
    abstract fun apply(
        args: OperationArgContainer,
        applier: Applier<*>,
        slots: SlotWriter,
        rememberManager: RememberManager,
    )

    /** Name of object argument [mask], as compose-runtime's Operation names it. */
    open fun nameOf(mask: Int): String = "ObjectParameter($mask)"
}
