// Stand-in for kotlinx.coroutines channel internals under the short names the merged code uses
// (DataStore's file watch and scope cancel, app/ui/handlers/DispatchLambda kinds 17 and 18): e_2 a
// channel of pending updates (k closes it, h takes the next), l_2.a the value of what h gave (null
// when none), r_2 a file watcher (d where it signals changes: b offers one and gives k_2 when it
// can't), n_2 the block that sends the change when the offer failed.
package ac

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult

class e_2(@JvmField val channel: Channel<Any?> = Channel(Channel.UNLIMITED)) {
    /**
     * The cancel flag is ignored: close always runs, so updates already buffered can still be
     * received, whereas Channel.cancel would drop them.
     */
    fun k(cause: Throwable?, cancel: Boolean) {
        channel.close(cause)
    }

    fun h(): Any? = channel.tryReceive()
}

object l_2 {
    @JvmStatic
    fun a(result: Any?): Any? = (result as ChannelResult<*>).getOrNull()
}

/** An offer that failed. */
class k_2(@JvmField val cause: Throwable?)

class Signal(@JvmField val channel: Channel<Any?>) {
    fun b(value: Any?): Any? {
        val result = channel.trySend(value)
        return if (result.isSuccess) Unit else k_2(result.exceptionOrNull())
    }
}

class r_2(@JvmField val d: Signal)

class n_2(@JvmField val watcher: r_2, @JvmField val continuation: Continuation<Any?>?) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        val send: suspend () -> Unit = { watcher.d.channel.send(Unit) }
        return (send as Function1<Continuation<Any?>, Any?>).invoke(continuation)
    }
}
