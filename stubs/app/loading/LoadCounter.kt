// Stand-in for merged library code that app/tasks2/TaskRunnable names (a count of pending loads that tells its
// listener when it reaches zero).
package app.loading

class LoadCounter(@JvmField val listener: Listener) {
    @JvmField var pendingCount = 0

    fun interface Listener {
        fun onIdle()
    }
}
