// Stand-in for kotlinx.coroutines helpers under the names the merged code uses: launchTask is
// launch with defaults (a null context or start means the default), cancelScope cancels a scope,
// ScopeJob a job kept by a holder.
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

typealias ScopeJob = Job

@Suppress("UNCHECKED_CAST")
fun launchTask(
    scope: CoroutineScope,
    context: CoroutineContext?,
    start: CoroutineStart?,
    block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
    mask: Int,
): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Unit)

fun cancelScope(scope: CoroutineScope, cause: CancellationException?) = scope.cancel(cause)
