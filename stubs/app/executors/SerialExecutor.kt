// Stand-in for merged library code that app/tasks2/TaskRunnable names (WorkManager's serial executor): runs what is
// enqueued one after another on its executor.
package app.executors

import java.util.concurrent.Executor

class SerialExecutor(private val executor: Executor) {
    /**
     * Does no queueing: unlike WorkManager's serial executor, tasks may overlap on a
     * multi-threaded executor.
     */
    fun enqueue(task: Runnable) = executor.execute(task)
}
