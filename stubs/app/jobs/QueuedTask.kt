// Stand-in for merged library code that app/tasks2/TaskRunnable names (an item of a task queue).
package app.jobs

class QueuedTask(@JvmField val action: Runnable)
