package app.compose.nodeops

import B.e_2
import K3.a_2
import androidx.datastore.preferences.protobuf.i_2
import k0.d_2
import k0.z0_2

internal object RemoveNodesOp : NodeOp() {
    override fun apply(
        args: i_2,
        applier: e_2<*>,
        slots: z0_2,
        rememberManager: a_2,
    ) {
        @Suppress("UNCHECKED_CAST")
        val nodeApplier = applier as e_2<Any?>
        // Close groups until index 0 lies inside the current parent group.
        while (!((slots.v < 0 && slots.u > 0) || slots.v == 0)) {
            slots.D()
            val nodeIndex = slots.v
            // Z runs only for groups that pass this check; other groups are closed without
            // touching the applier.
            if (d_2.m(slots.b, slots.p(nodeIndex))) {
                nodeApplier.Z()
            }
            slots.i()
        }
        // Runs once more after the loop, even when the loop body never ran.
        slots.i()
    }
}
