// Stand-in for kotlinx.coroutines' coroutineScope under the name the library copy compose/bringintoview
// uses; it is the same as Yb.C_2.j.
package scope

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

object CoroutineScopes {
    @JvmStatic
    fun coroutineScope(block: Function2<CoroutineScope, Continuation<Any?>, Any?>, continuation: Continuation<Any?>): Any? =
        Yb.C_2.j(block, continuation)
}
