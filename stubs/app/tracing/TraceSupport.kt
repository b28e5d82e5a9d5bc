// Stand-in for merged library code that app/tasks2/TaskRunnable names (the trace level).
package app.tracing

object TraceSupport {
    @JvmField
    var level = 0
}
