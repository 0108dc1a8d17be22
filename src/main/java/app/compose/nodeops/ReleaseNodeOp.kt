/*
 * Defines an argument-free node operation that tells the applier's current node it is being
 * reused, through its lifecycle callback.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose.nodeops

import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.changelist.OperationArgContainer

/**
 * Fails with ClassCastException when getCurrent() does not return a ComposeNodeLifecycleCallback.
 */
internal object ReleaseNodeOp : NodeOp() {
    /**
     * Ignores args, slots and rememberManager and acts only on whichever node the applier
     * currently points at, so the applier must already be on the intended node.
     */
    override fun apply(
        args: OperationArgContainer,
        applier: Applier<*>,
        slots: SlotWriter,
        rememberManager: RememberManager,
    ) {
        (applier.current as ComposeNodeLifecycleCallback).onReuse()
    }
}
