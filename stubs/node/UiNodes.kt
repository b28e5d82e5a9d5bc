// Stand-in for Compose UI's ComposeUiNode constructor and setters under the made-up names the merged
// feedback code uses (no node is made here: O.z_2.t sets nothing).
package node

object UiNodes {
    @JvmField val factory: () -> Any = { Any() }
    @JvmField val setMeasurePolicy = Any()
    @JvmField val setLocalMap = Any()
    @JvmField val setKeyHash = Any()
}
