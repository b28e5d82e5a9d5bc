// Stand-in for Compose foundation's draggable internals under the short names the merged code
// (app/feedback/ComposableLambda's last kind) uses: L_2 the draggable node (r whether a pointer may
// start a drag, u its drag events once made, w_3 whether it listens for them, t0 its coroutine
// scope), K_2 what listens (takes each event as it comes), t_2 a drag by a delta (packed offset),
// DragEvents the channel the events go through (b sends one).
package y

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel

class DragEvents(capacity: Int) {
    @JvmField
    val channel = Channel<Any?>(capacity)

    fun b(event: Any?) = channel.trySend(event)
}

class t_2(@JvmField val a: Long)

class L_2(@JvmField val r: Function1<*, *>, @JvmField val onDrag: (Any?) -> Unit) {
    @JvmField
    var u: DragEvents? = null

    @JvmField
    var w_3 = false

    private val scope = CoroutineScope(Dispatchers.Main)

    fun t0(): CoroutineScope = scope
}

class K_2(private val node: L_2, private val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (event in node.u!!.channel) node.onDrag(event)
    }
}
