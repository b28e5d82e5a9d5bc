// Stand-in for Compose UI's requireOwner under the name the merged code uses: the owner of an
// attached node (no owner here, so it fails as for a detached node).
package nodes

class Owner(@JvmField val graphicsContext: Any?)

fun requireOwner(node: Any): Owner = throw IllegalStateException("This node is not attached to an owner")

/** Stand-in for Compose's keyed state nodes (registry, state, handle target) under the names the merged code uses. */
fun interface NodeTarget {
    fun isActive(): Boolean
}

class NodeHandle(@JvmField val target: Any?)

class NodeState(@JvmField val onApply: Runnable, @JvmField val handle: NodeHandle?, private val key: Any?) {
    fun key(): Any? = key
}

class StateNode(@JvmField var state: NodeState?, @JvmField val onChanged: Runnable)

class NodeRegistry {
    @JvmField
    val activeNodes = HashSet<StateNode>()

    @JvmField
    val pendingNodes = HashSet<StateNode>()

    @JvmField
    val nodesByKey = HashMap<Any?, Any?>()

    val refreshed = ArrayList<StateNode>()

    fun refresh(node: StateNode) {
        refreshed += node
    }
}
