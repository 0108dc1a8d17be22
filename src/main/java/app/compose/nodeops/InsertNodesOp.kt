@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose.nodeops

import androidx.compose.runtime.Applier
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.changelist.Operation
import androidx.compose.runtime.changelist.OperationArgContainer

/**
 * Takes one object argument, read as an array in apply.
 */
internal object InsertNodesOp : NodeOp(objects = 1) {
    override fun apply(
        args: OperationArgContainer,
        applier: Applier<*>,
        slots: SlotWriter,
        rememberManager: RememberManager,
    ) {
        @Suppress("UNCHECKED_CAST")
        val nodeApplier = applier as Applier<Any?>
        @Suppress("UNCHECKED_CAST")
        val nodes = args.getObject(Operation.ObjectParameter<Any?>(0)) as Array<Any?>
        // Passes each element to down in array order; an empty array does nothing.
        nodes.forEach(nodeApplier::down)
    }

    /**
     * Argument offset 0 is the "nodes" argument; other offsets use the inherited naming.
     */
    override fun nameOf(mask: Int): String = if (mask == 0) "nodes" else super.nameOf(mask)
}
