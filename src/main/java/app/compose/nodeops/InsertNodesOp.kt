package app.compose.nodeops

import B.e_2
import K3.a_2
import androidx.datastore.preferences.protobuf.i_2
import k0.z0_2
import k3.h7

/**
 * Takes one object argument, read as an array in apply.
 */
internal object InsertNodesOp : NodeOp(objects = 1) {
    override fun apply(
        args: i_2,
        applier: e_2<*>,
        slots: z0_2,
        rememberManager: a_2,
    ) {
        @Suppress("UNCHECKED_CAST")
        val nodeApplier = applier as e_2<Any?>
        @Suppress("UNCHECKED_CAST")
        val nodes = args.e(0) as Array<Any?>
        // Passes each element to n in array order; an empty array does nothing.
        nodes.forEach(nodeApplier::n)
    }

    /**
     * Mask bit 0 is the "nodes" argument; other bits use the inherited naming.
     */
    override fun nameOf(mask: Int): String = if (h7.a(mask, 0)) "nodes" else super.nameOf(mask)
}
