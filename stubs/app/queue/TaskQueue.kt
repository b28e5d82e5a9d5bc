// Stand-in for merged library code that app/tasks2/TaskRunnable names (a queue of tasks run in order until one fails).
package app.queue

class TaskQueue {
    @JvmField val pending = ArrayList<Any?>()
    @JvmField var failure: Throwable? = null
}
