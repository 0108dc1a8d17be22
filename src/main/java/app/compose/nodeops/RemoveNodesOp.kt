@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose.nodeops

import androidx.compose.runtime.Applier
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.changelist.OperationArgContainer

internal object RemoveNodesOp : NodeOp() {
    override fun apply(
        args: OperationArgContainer,
        applier: Applier<*>,
        slots: SlotWriter,
        rememberManager: RememberManager,
    ) {
        @Suppress("UNCHECKED_CAST")
        val nodeApplier = applier as Applier<Any?>
        // Close groups until index 0 lies inside the current parent group.
        while (!((slots.parent < 0 && slots.currentGroupEnd > 0) || slots.parent == 0)) {
            slots.skipToGroupEnd()
            val nodeIndex = slots.parent
            // up runs only for groups that pass this check; other groups are closed without
            // touching the applier.
            if (slots.isNode(nodeIndex)) {
                nodeApplier.up()
            }
            slots.endGroup()
        }
        // Runs once more after the loop, even when the loop body never ran.
        slots.endGroup()
    }
}
