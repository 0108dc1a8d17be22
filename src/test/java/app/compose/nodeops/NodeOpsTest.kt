/*
 * Exercises three node operations against a minimal applier. Node counts reuse calls, and the
 * applier ignores structural edits, so only its current-node stack changes. Args feeds each
 * operation its object parameters by offset, and the RememberManager is a proxy whose every method
 * returns null. Each test checks where applier.current ends up after apply, and the last one also
 * checks the slot writer's position and the table's shape.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package app.compose.nodeops

import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotTable
import androidx.compose.runtime.changelist.Operation
import androidx.compose.runtime.changelist.OperationArgContainer
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class NodeOpsTest {
    class Node : ComposeNodeLifecycleCallback {
        var reused = 0
        override fun onReuse() { reused++ }
        override fun onDeactivate() {}
        override fun onRelease() {}
    }

    class NodeApplier(root: Node) : AbstractApplier<Node>(root) {
        override fun insertTopDown(index: Int, instance: Node) {}
        override fun insertBottomUp(index: Int, instance: Node) {}
        override fun remove(index: Int, count: Int) {}
        override fun move(from: Int, to: Int, count: Int) {}
        override fun onClear() {}
    }

    /**
     * Object parameters are read by their offset into the vararg array; any request for an int
     * parameter fails the test.
     */
    private class Args(vararg val objects: Any?) : OperationArgContainer {
        override fun getInt(parameter: Operation.IntParameter): Int = error("no ints")
        override fun <T> getObject(parameter: Operation.ObjectParameter<T>): T = objects[parameter.offset] as T
    }

    /**
     * Every RememberManager call returns null, so the operations under test get a manager that
     * records nothing.
     */
    private val remember = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RememberManager::class.java)) { _, _, _ -> null } as RememberManager
    private val root = Node()
    private val applier = NodeApplier(root)

    @Test
    fun insertNodesGoesDownIntoEachNodeInOrder() {
        val a = Node()
        val b = Node()
        // The single object argument is the node array. After apply, the applier is down in b, and
        // one up() lands on a, which shows the nodes were entered in array order.
        InsertNodesOp.apply(Args(arrayOf<Any?>(a, b)), applier, SlotTable().openWriter(), remember)
        assertSame(b, applier.current)
        applier.up()
        assertSame(a, applier.current)
    }

    @Test
    fun releaseNodeReusesTheCurrentNode() {
        val a = Node()
        // Makes a the current node, which ReleaseNodeOp must reuse exactly once.
        applier.down(a)
        ReleaseNodeOp.apply(Args(), applier, SlotTable().openWriter(), remember)
        assertEquals(1, a.reused)
    }

    @Test
    fun removeNodesClosesGroupsToTheRootGoingUpOnlyForNodeGroups() {
        val table = SlotTable()
        // Builds group 1 holding node group 2 holding group 3; the three endGroup calls close them
        // innermost first.
        table.write { w ->
            w.beginInsert()
            w.startGroup(1)
            w.startNode(2, null, Node())
            w.startGroup(3)
            repeat(3) { w.endGroup() }
            w.endInsert()
        }
        val slots = table.openWriter()
        // Places the writer inside all three groups; the applier sits one node below root,
        // matching the single node group.
        repeat(3) { slots.startGroup() }
        applier.down(Node())
        RemoveNodesOp.apply(Args(), applier, slots, remember)
        assertSame(root, applier.current)
        // A parent of -1 means every group was closed, and root being current means up() ran once,
        // only for node group 2.
        assertEquals(-1, slots.parent)
        slots.close(true)
        // Confirms the table is still well formed after the writer closes.
        table.verifyWellFormed()
    }
}
