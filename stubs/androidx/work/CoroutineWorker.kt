// Stand-in for WorkManager's CoroutineWorker under the shrunk member names that
// app/tasks2/TaskRunnable kind 17 uses: b its result future (a the value it holds), a the job
// cancelled (a) when that future was cancelled.
package androidx.work

class CoroutineWorker {
    @JvmField val a = Job()
    @JvmField val b = Future()

    class Future {
        @JvmField var a: Any? = null
    }

    class Job {
        var cancelled = false

        fun a(cause: Throwable?) {
            cancelled = true
        }
    }
}
