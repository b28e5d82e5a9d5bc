// Stand-in for Compose UI node internals under the short names the merged utility code uses:
// i.b the node constructor and i.d/e/f its setters, l_2 a delegatable node, f_2 node lookups.
// Compose's renderer can't run here: no layout node is made.
package z0

interface l_2

object i {
    @JvmField
    val b: () -> Any? = { null }

    /** Sets the node's modifier. */
    @JvmField
    val c: (Any?, Any?) -> Unit = { _, _ -> }

    /**
     * These setters do nothing here, whereas Compose's setters write the value onto the node.
     */
    @JvmField
    val d: (Any?, Any?) -> Unit = { _, _ -> }

    @JvmField
    val e: (Any?, Any?) -> Unit = { _, _ -> }

    @JvmField
    val f: (Any?, Any?) -> Unit = { _, _ -> }
}

object f_2 {
    /** The node's layout coordinates: none without a layout. */
    @JvmStatic
    fun u(node: l_2): Any? = null

    /** The nearest ancestor providing key: none without a tree. */
    @JvmStatic
    fun j(node: l_2, key: Any?): Any? = null
}
