// Stand-in for kotlinx.coroutines' channel types under the short names the merged code uses:
// a_2 BufferOverflow (the same constants), v_2 SendChannel (e sends a value, the continuation first, as
// the shrinker ordered the parameters), s_2 ProducerScope (a send channel with a scope).
package ac

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

enum class a_2 { SUSPEND, DROP_OLDEST, DROP_LATEST }

interface v_2 {
    fun e(continuation: Continuation<Unit>, value: Any?): Any?
}

interface s_2 : v_2, CoroutineScope
