/*
 * Turns SDK campaign callbacks into tasks that each carry this listener and the event's data, and
 * runs them on the main thread. Every callback goes through post, which drops the event while no
 * channel is set. Otherwise post prefers the activity's UI thread and falls back to a main-looper
 * Handler. The plugin must set channel, and may set activity, before events are expected.
 */
package work.info

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.tasks2.CampaignEventTask
import app.tasks2.CampaignLoadTask
import app.tasks2.CampaignTerminateTask
import app.tasks2.TaskRunnable
import ru.ixrenia.pub.sdk.UxFbOnEventsListener

/**
 * Hands the SDK's campaign events to Dart on the plugin's channel, on the main thread. The
 * constructor's arguments are the plugin's mode and debug flag.
 */
class CampaignListener(val mode: Int, val debug: Boolean) : UxFbOnEventsListener {
    /**
     * While this is null, every event is dropped.
     */
    @JvmField var channel: Any? = null
    /**
     * Without an activity, tasks are queued on a fresh main-looper Handler.
     */
    @JvmField var activity: Activity? = null

    private fun post(task: Runnable) {
        // Events that arrive before a channel is set are lost, not queued.
        if (channel == null) return
        // runOnUiThread returns Unit, so the Handler branch runs only when activity is null. On
        // the UI thread, runOnUiThread runs the task at once; elsewhere it queues it.
        activity?.runOnUiThread(task) ?: Handler(Looper.getMainLooper()).post(task)
    }

    /**
     * Start and finish build the same task kind, differing only in the last argument: 1 here, 0
     * for finish.
     */
    override fun uxFbOnStartCampaign(invocationId: String, campaignId: Int, eventName: String) =
        post(CampaignEventTask(this, campaignId, eventName, invocationId, 1))

    override fun uxFbOnFinishCampaign(invocationId: String, campaignId: Int, eventName: String) =
        post(CampaignEventTask(this, campaignId, eventName, invocationId, 0))

    /**
     * Terminate also carries the page reached and the total page count.
     */
    override fun uxFbOnTerminateCampaign(invocationId: String, campaignId: Int, eventName: String, terminatedPage: Int, totalPages: Int) =
        post(CampaignTerminateTask(this, campaignId, eventName, terminatedPage, totalPages, invocationId))

    /**
     * Each field's answer array becomes a List under the same key, keeping its order.
     */
    override fun uxFbOnFieldsEvent(invocationId: String, campaignId: Int, eventName: String, fieldValues: Map<String, Array<String>>) =
        post(CampaignLoadTask(this, campaignId, fieldValues.mapValues { it.value.toList() }, invocationId))

    override fun uxFbOnReady() = post(TaskRunnable(this, 0))

    // Dart has no message for a campaign that did not start: nothing is sent.
    override fun uxFbNoCampaignToStart(invocationId: String, eventName: String) {}
}
