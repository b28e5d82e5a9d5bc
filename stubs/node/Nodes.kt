// Stand-in for Compose UI's node helpers and node kinds under the names the library copy
// compose/bringintoview uses: a node that reads composition locals (CachedValue), one told where it is
// placed (LayoutAwareNode), one found by its key (TraversableNode), and the lookups of a node's
// coordinator and host view, which fail for a node that has none.
package node

import android.view.View
import androidx.compose.ui.node.NodeCoordinator
import layout.Coordinates
import ui.ModifierNode

abstract class CachedValue : ModifierNode()

interface LayoutAwareNode {
    fun onPlaced(coordinates: Coordinates)
}

interface TraversableNode {
    val traverseKey: Any
}

object Nodes {
    @JvmStatic
    fun requireCoordinator(node: ModifierNode): NodeCoordinator =
        node.coordinator ?: throw IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?")

    @JvmStatic
    fun requireView(node: ModifierNode): View =
        node.hostView ?: throw IllegalStateException("Cannot get View because the Modifier node is not currently attached.")
}
