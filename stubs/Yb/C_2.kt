// Stand-in for kotlinx.coroutines' builders under the short name the merged code uses: j is
// coroutineScope (block runs in a new scope that ends when it and its children have), C is
// runBlocking (block runs in the context on this thread until it ends), y is launch.
package Yb

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope

/**
 * y ignores start, so a lazy or undispatched start is never honoured as launch would honour it.
 */
object C_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun j(block: Function2<CoroutineScope, Continuation<Any?>, Any?>, continuation: Continuation<Any?>): Any? {
        val scoped: suspend () -> Any? = { coroutineScope(block as suspend CoroutineScope.() -> Any?) }
        return scoped.startCoroutineUninterceptedOrReturn(continuation)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun C(context: kotlin.coroutines.CoroutineContext, block: Function2<CoroutineScope, Continuation<Any?>, Any?>): Any? =
        kotlinx.coroutines.runBlocking(context, block as suspend CoroutineScope.() -> Any?)

    /** launch(scope, context, start, block): a coroutine of [block] on the scope. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun y(scope: CoroutineScope, context: kotlin.coroutines.CoroutineContext?, start: Any?, block: Any, flags: Int): kotlinx.coroutines.Job =
        scope.launch(context ?: kotlin.coroutines.EmptyCoroutineContext, block = block as suspend CoroutineScope.() -> Unit)
}
