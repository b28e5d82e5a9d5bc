// Stand-in for AppMetrica's internal tasks under the short names app/tasks2/TaskRunnable kinds 26
// to 28 and its default kind use: each runs the work it was made with.
package io.appmetrica.analytics.impl

class d2_2(private val work: () -> Unit) {
    companion object {
        @JvmStatic
        fun a(task: d2_2) = task.work()
    }
}

class e_2(private val work: () -> Unit) {
    fun a() = work()
}

class t1_2(private val work: () -> Unit) {
    fun e() = work()

    companion object {
        /** Runs each task of the array. */
        @JvmStatic
        fun a(tasks: Array<Any?>) = tasks.forEach { (it as? t1_2)?.e() }
    }
}
