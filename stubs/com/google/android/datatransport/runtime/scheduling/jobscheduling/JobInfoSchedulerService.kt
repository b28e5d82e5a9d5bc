// Stand-in for Firebase transport's JobInfoSchedulerService (served only outside Maven Central).
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import android.app.job.JobParameters
import android.app.job.JobService

class JobInfoSchedulerService : JobService() {
    /**
     * Does no work and never calls jobFinished, while Firebase's service starts an upload here.
     */
    override fun onStartJob(params: JobParameters?) = true

    override fun onStopJob(params: JobParameters?) = true

    companion object {
        @JvmField
        val a = 0
    }
}
