// Stand-in for Compose UI's NodeCoordinator (not served on Maven Central) under the short member names
// the merged code calls: P0 the node it places, K the bounds of another coordinator's layout in this
// one's space, N a position in this layout (packed x/y floats) in the root's space. A layout here is a
// rectangle placed at an offset from its parent's.
package androidx.compose.ui.node

import geometry.Bounds
import ui.ModifierNode

open class NodeCoordinator(
    private val node: ModifierNode,
    private val parent: NodeCoordinator?,
    private val left: Float,
    private val top: Float,
    private val width: Float,
    private val height: Float,
) {
    /** The layout node it belongs to (o), and the canvas (E) and layer (D) of its last draw; H: a draw was asked of an unplaced node. */
    @JvmField
    val o = z0.LayoutNode()

    @JvmField
    var E: h0.o_2? = null

    @JvmField
    var D: k0.b_2? = null

    @JvmField
    var H = false

    fun P0(): ModifierNode = node

    private fun rootX(): Float = left + (parent?.rootX() ?: 0f)

    private fun rootY(): Float = top + (parent?.rootY() ?: 0f)

    /**
     * clipBounds is ignored, while Compose clips the box to the layouts in between.
     */
    fun K(other: NodeCoordinator, clipBounds: Boolean): Bounds {
        val x = other.rootX() - rootX()
        val y = other.rootY() - rootY()
        return Bounds(x, y, x + other.width, y + other.height)
    }

    /**
     * Only offsets are added, while Compose also applies each layer's transform.
     */
    fun N(position: Long): Long {
        val x = Float.fromBits((position ushr 32).toInt()) + rootX()
        val y = Float.fromBits(position.toInt()) + rootY()
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}
