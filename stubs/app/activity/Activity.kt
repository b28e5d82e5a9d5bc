// Stand-in for merged library code that app/tasks2/TaskRunnable names (androidx.activity's fully-drawn
// reporter and a pending-runnable holder): what each run does with them, nothing more.
package app.activity

class DrawnReporter(private val onDrawn: () -> Unit) {
    companion object {
        /** Tells the reporter's listener that the activity is fully drawn. */
        @JvmStatic
        fun report(reporter: DrawnReporter) = reporter.onDrawn()
    }
}

class PendingRunnableHolder {
    @JvmField var pending: Runnable? = null
}
