// Stand-in for the compiler-made block of Compose foundation's bring-into-view request under the name
// the library copy BringIntoViewModifier uses: it works out the child's bounds in the node's space
// (childBounds, through the TaskLambda it is given). No scrolling container runs here (that is
// Compose's renderer), so nothing is scrolled to them.
package compose.bringintoview

import androidx.compose.ui.node.NodeCoordinator
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class BringIntoViewBlock(
    private val modifier: BringIntoViewModifier,
    private val coordinator: NodeCoordinator,
    private val bounds: functions.Function0<*>,
    private val childBounds: Function0<Any?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = childBounds()
}
