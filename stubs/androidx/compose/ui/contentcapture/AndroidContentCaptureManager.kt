// Stand-in for Compose's AndroidContentCaptureManager (Compose is not served here): the
// translation updates waiting to be sent, by view id (pending); and, under the shrunk member names
// that app/tasks2/TaskRunnable kind 20 uses, f whether content capture is on, a the view, l the
// ids of the nodes shown before (keys, with the hash map's metadata words), e the nodes now, d the
// events to send, h what is told of new events, i/c/m the appear steps, n whether a check is pending.
package androidx.compose.ui.contentcapture

import androidx.compose.ui.platform.AndroidComposeView
import app.capture.CaptureEvent

class AndroidContentCaptureManager {
    val pending = HashMap<Long, Any?>()
    lateinit var a: AndroidComposeView
    @JvmField var enabled = false
    @JvmField val l = ShownIds()
    @JvmField val d = ArrayList<CaptureEvent>()
    @JvmField val k = 0L
    @JvmField val h = Signal()
    @JvmField val m = Any()
    @JvmField var n = false
    private val current = Nodes()

    fun f(): Boolean = enabled

    fun e(): Nodes = current

    fun i(node: Any, info: Any) {}

    fun c(nodes: Nodes) {}

    fun m() {}

    /** The nodes that appeared, by id, waiting to be reported (ComposeLambda kind 14). */
    val appeared = LinkedHashMap<Int, Any?>()

    fun k(id: Int, node: Any?) {
        appeared[id] = node
    }

    /** The ids shown before, as an open-addressing map keeps them: keys and metadata words. */
    class ShownIds {
        @JvmField var keys = IntArray(0)
        @JvmField var metadata = LongArray(1) { -0x7f7f7f7f7f7f7f80L }
    }

    class Nodes {
        private val ids = HashSet<Int>()

        fun a(id: Int): Boolean = id in ids
    }

    class Signal {
        fun b(value: Unit) {}
    }
}
