// Stand-in for Compose foundation's bring-into-view child node under the name the library copy
// compose/bringintoview names as its continuation's owner: brings bounds of the child into view.
package compose.bringintoview

import kotlin.coroutines.Continuation

interface BringIntoViewChildNode {
    fun bringChildIntoView(bounds: Any?, continuation: Continuation<Any?>): Any?
}
