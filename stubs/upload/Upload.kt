// Stand-in for the event-transport library's upload internals (not served under these names) that
// app/tasks2/CampaignLoadTask kind 1 names: an upload retried on the next attempt.
package upload

import android.content.Context
import request.UploadRequest
import store.LocalStore
import sync.SyncGuard

class UploadRetrier(@JvmField val context: Context, @JvmField val guard: SyncGuard, @JvmField val store: LocalStore, @JvmField val scheduler: UploadScheduler) {
    val uploaded = ArrayList<Pair<UploadRequest, Int>>()
    /**
     * Only records the call, unlike Firebase transport's Uploader, which sends the stored events.
     */
    fun upload(data: UploadRequest, attempt: Int) { uploaded += data to attempt }
}

fun interface UploadScheduler {
    fun schedule(data: UploadRequest, attempt: Int, force: Boolean)
}

class RescheduleTask(val retrier: UploadRetrier, val data: UploadRequest, val attempt: Int) : Runnable {
    override fun run() = retrier.scheduler.schedule(data, attempt, true)
}
