// Stand-in for kotlinx.coroutines' internal ChannelFlow (g_2) and ChannelFlowOperator (i) under the
// short names the merged code uses. An operator collects its source d through g (flowCollect), in its
// context a, buffered by capacity b with overflow c: it hands on to kotlinx's own buffer and flowOn.
package cc

import ac.a_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

abstract class g_2(@JvmField val a: CoroutineContext, @JvmField val b: Int, @JvmField val c: a_2) : Flow<Any?> {
    /** A copy with another context, capacity and overflow. */
    abstract fun d(context: CoroutineContext, capacity: Int, overflow: a_2): g_2

    companion object {
        /** The capacity that asks for no buffer of its own. */
        const val OPTIONAL_CHANNEL = -3
    }
}

abstract class i(@JvmField val d: Flow<Any?>, context: CoroutineContext, capacity: Int, overflow: a_2) :
    g_2(context, capacity, overflow) {
    /** The flow without this operator's channel, or null when it needs one. */
    open fun e(): Flow<Any?>? = null

    /** Collects the source into collector. */
    abstract fun g(collector: FlowCollector<Any?>, continuation: Continuation<Unit>): Any?

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // g receives the collector of the flow builder, not the caller's. When no channel is asked
        // for and the context is unchanged, kotlinx's operator passes the caller's collector
        // straight to flowCollect.
        var source: Flow<Any?> = flow { suspendCoroutineUninterceptedOrReturn<Unit> { g(this, it) } }
        if (b != OPTIONAL_CHANNEL) source = source.buffer(b, BufferOverflow.valueOf(c.name))
        source.flowOn(a).collect(collector)
    }
}
