// Stand-in for kotlinx.coroutines' internal ScopeCoroutine under the name the merged code uses: the
// scope a flow's collection runs in. A child's failure that is not ignorable is handled by cancelling
// the job of the scope's context with it.
package scope

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job

abstract class SubscriberBase<T>(@JvmField val subscriber: Continuation<in T>, @JvmField val context: CoroutineContext) {
    /** Whether a child's failure leaves the scope running. */
    open fun isIgnorable(failure: Throwable): Boolean = handleFailure(failure)

    /** Cancels the scope with failure; true: the failure is handled. */
    fun handleFailure(failure: Throwable): Boolean {
        context[Job]?.cancel(failure as? CancellationException ?: CancellationException(failure.message, failure))
        return true
    }
}
