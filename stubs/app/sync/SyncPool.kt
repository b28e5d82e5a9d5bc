// Stand-in for merged library code that app/tasks2/TaskRunnable names (a pool whose work goes to a serial executor).
package app.sync

class SyncPool(@JvmField val executor: Any)
