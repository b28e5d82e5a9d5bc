// Stand-in for WorkManager's Scheduler and Schedulers under the names the merged code uses.
package work

interface WorkScheduler {
    fun cancel(workSpecId: String)
}

object SchedulerSupport {
    /**
     * Schedules nothing, unlike WorkManager's Schedulers.schedule, which passes eligible work to
     * each scheduler.
     */
    @JvmStatic
    fun schedule(configuration: androidx.work.a_2, database: androidx.work.impl.WorkDatabase, schedulers: List<WorkScheduler>) {}
}
