// Stand-in for the compiler-made block of kotlinx.coroutines' transformLatest (ChannelFlowTransformLatest)
// under the name the library copy flow/internal/ProducerFlowImpl uses: each value of the source runs
// the producer at once, and a new value cancels the previous one's run (AbortSignal) first.
package flow.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ProducerLambda(
    private val flow: ProducerFlowImpl,
    private val collector: FlowCollector<Any?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val producer = flow.producer as Any as Function3<Any?, Any?, Continuation<Unit>, Any?>
        var previous: Job? = null
        flow.d.collect { value ->
            previous?.apply {
                cancel(AbortSignal())
                join()
            }
            previous = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                suspendCoroutineUninterceptedOrReturn<Unit> { producer(collector, value, it) }
            }
        }
    }
}
