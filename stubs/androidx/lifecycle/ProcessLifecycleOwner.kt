// Stand-in for androidx.lifecycle's ProcessLifecycleOwner under the shrunk member names that
// app/tasks2/TaskRunnable kind 15 uses: a started and b resumed activity counts, c whether pause
// was sent, d whether stop was sent, f its lifecycle registry (f hands an event on).
package androidx.lifecycle

class ProcessLifecycleOwner {
    @JvmField var a = 0
    @JvmField var b = 0
    @JvmField var c = true
    @JvmField var d = true
    @JvmField val f = Registry()

    class Registry {
        @JvmField val events = ArrayList<Lifecycle.Event>()

        fun f(event: Lifecycle.Event) {
            events += event
        }
    }
}
