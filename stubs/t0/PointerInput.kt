// Stand-in for Compose UI pointer input under the short names the merged utility code uses:
// u_2 PointerInputScope, E_2 its node (F0 runs an await block), C_2 the await scope (f its node,
// a awaits the next event), i PointerEvent (a its changes), r_2 PointerInputChange (d pressed),
// j_2 PointerEventPass. Events are handed in through E_2.events; no device sends any here.
package t0

import kotlinx.coroutines.channels.Channel

interface u_2

enum class j_2 { Initial, Main, Final }

class r_2(@JvmField val d: Boolean, @JvmField val c: Long = 0L) {
    /** Whether a handler consumed it (a). */
    var consumed = false

    fun a() {
        consumed = true
    }
}

class i(@JvmField val a: List<r_2>)

class E_2 : u_2 {
    @JvmField
    var t = i(emptyList())

    @JvmField
    val events = Channel<i>(Channel.UNLIMITED)

    /**
     * In this stub F0 ignores its block, unlike Compose's awaitPointerEventScope, which runs it.
     */
    fun F0(block: Any?) {}
}

class C_2(@JvmField val f: E_2) {
    suspend fun a(pass: j_2): Any? = f.events.receive().also { f.t = it }
}
