package app.compose.nodeops

import B.e_2
import K3.a_2
import androidx.datastore.preferences.protobuf.i_2
import k0.j_2
import k0.z0_2

/**
 * Fails with ClassCastException when u() does not return a j_2.
 */
internal object ReleaseNodeOp : NodeOp() {
    override fun apply(
        args: i_2,
        applier: e_2<*>,
        slots: z0_2,
        rememberManager: a_2,
    ) {
        (applier.u() as j_2).f()
    }
}
