// Stand-in for merged library code that app/tasks2/TaskRunnable names (a state that reruns its updater).
package app.ui

class StateUpdater(private val onUpdate: () -> Unit) {
    companion object {
        @JvmStatic
        fun update(updater: StateUpdater) = updater.onUpdate()
    }
}
