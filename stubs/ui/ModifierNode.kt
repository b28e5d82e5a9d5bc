// Stand-in for Compose UI's Modifier.Node under the name the library copy compose/bringintoview uses:
// a node of a layout, attached while it is in one, with the coordinator that places it and the view
// that hosts it.
package ui

import android.view.View
import androidx.compose.ui.node.NodeCoordinator

abstract class ModifierNode {
    @JvmField
    var isAttached = false

    @JvmField
    var coordinator: NodeCoordinator? = null

    @JvmField
    var hostView: View? = null

    open fun shouldAutoInvalidate() = true
}
