// Stand-in for Guava's AbstractFuture internals under the short names the merged code uses:
// D_2 a future set from another (e the input, i fails it, h sets it, cancel), P_2.b getDone.
package com.google.common.util.concurrent

import java.util.concurrent.Future

open class D_2 {
    @JvmField
    var e: Any? = null

    var value: Any? = null
        private set
    var failure: Throwable? = null
        private set
    var cancelled = false
        private set

    fun cancel(mayInterrupt: Boolean): Boolean {
        cancelled = true
        return true
    }

    fun i(error: Throwable?) {
        failure = error
    }

    fun h(result: Any?) {
        // A null result is dropped, while Guava's set takes null as the value.
        if (result != null) value = result
    }
}

object P_2 {
    @JvmStatic
    fun b(future: Future<*>): Any? {
        check(future.isDone) { "Future was expected to be done: $future" }
        return future.get()
    }
}
