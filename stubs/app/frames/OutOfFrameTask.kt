// Stand-in for merged library code that app/tasks2/TaskRunnable names (Compose's out-of-frame work).
package app.frames

class OutOfFrameTask(private val block: () -> Unit) {
    fun invoke() = block()
}
