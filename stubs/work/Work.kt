// Stand-in for WorkManager internals under the names the merged code uses: the processor's
// execution observers, a worker's runner and its future, and media3's bound analytics event.
package work

import shared.WorkId

fun interface ExecutionObserver {
    fun onExecuted(id: WorkId, needsReschedule: Boolean)
}

class WorkProcessor {
    @JvmField
    val lock = Any()

    @JvmField
    val executionListeners = ArrayList<ExecutionObserver>()
}

class RunnerFuture(@JvmField var state: Any?)

class WorkRunner(@JvmField val future: RunnerFuture)

class BoundEvent(@JvmField val eventTime: Long, @JvmField val value: Any?, @JvmField val kind: Int)
