/*
 * Tracks which activity feedback is shown over by listening to the application's activity
 * lifecycle. Each activity's class name looks up a rule in the shared lifecycleRules map: ON_START
 * records the activity when it starts, the default ON_RESUME records it when it resumes, and SKIP
 * never records it. When the activity under a shown campaign is destroyed, the dialog comes off
 * the screen and pendingDisplay is set. The next recorded resume then posts TaskRunnable kind 2 to
 * the main looper.
 */
package app.feedback

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.tasks2.TaskRunnable
import java.lang.ref.WeakReference
import ru.ixrenia.pub.sdk.UxFbLifecycleRule

/** Gives the activity the feedback screens are shown over. */
interface ActivityHelper {
    fun context(): Context
}

/** The activity tracker under the name the campaign code reads it by. */
typealias ActivityTracker = ActivityProvider

/**
 * Follows the app's activities and keeps the resumed one. A campaign shown over an activity that
 * goes away waits (pendingDisplay) and is shown again over the next one (TaskRunnable kind 2).
 */
class ActivityProvider : ActivityHelper, Application.ActivityLifecycleCallbacks {
    /**
     * Weak, so a tracked activity can still be garbage collected; readers then get null.
     */
    var activityRef: WeakReference<Activity> = WeakReference(null)
    /** Hash of the activity the campaign is shown over; 0 for none. */
    var activityHash = 0
    var displayState = 0
    /** The campaign to show again once an activity resumes. */
    var pendingDisplay = false
    /**
     * Set by CampaignManager to its helper; onActivityDestroyed reads the shown component through
     * it.
     */
    var callback: CampaignManagerHelper? = null

    /** The current activity; throws while there is none. */
    val requiredActivity: Activity
        get() = activityRef.get() ?: throw IllegalStateException("No activity to show feedback over")

    fun currentActivity(): Activity? = activityRef.get()

    fun activity(): Activity? = activityRef.get()

    /**
     * Throws through requiredActivity while no activity is tracked, so callers need a recorded
     * activity first.
     */
    override fun context(): Context = requiredActivity

    companion object {
        /** The lifecycle rules the host's activities chose (UxFbLifecycleActivity.applyToActivity). */
        @JvmField
        val lifecycleRules = HashMap<String, UxFbLifecycleRule>()
    }

    /** The rule of an activity (by class name): campaigns are shown over it once started, once resumed (the default), or never. */
    private fun rule(activity: Activity) = lifecycleRules[activity::class.qualifiedName] ?: UxFbLifecycleRule.ON_RESUME

    override fun onActivityStarted(activity: Activity) {
        // An ON_START activity is recorded again when it resumes, because only SKIP is excluded
        // there.
        if (rule(activity) == UxFbLifecycleRule.ON_START) activityRef = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        // SKIP activities are never tracked, so pendingDisplay stays set until some other activity
        // resumes.
        if (rule(activity) == UxFbLifecycleRule.SKIP) return
        activityRef = WeakReference(activity)
        // Queued on the main looper, so the task runs after this callback has returned; this
        // method does not clear pendingDisplay.
        if (pendingDisplay) Handler(Looper.getMainLooper()).post(TaskRunnable(this, 2))
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears the reference only while it still points at this activity, so a newer activity
        // that is already tracked is kept.
        if (activityRef.get() === activity) activityRef = WeakReference(null)
        // Both conditions must hold for the dismiss: the destroyed activity's hash equals
        // activityHash, and the helper has a component.
        val shown = callback?.dialogComponent?.f as E9.e_2?
        if (activity.hashCode() == activityHash && shown != null) {
            shown.b.dismissOnly()
            // Makes the next recorded resume post the re-show.
            pendingDisplay = true
        }
    }

    /**
     * The remaining lifecycle events are ignored.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /** Who gets the pictures the photo picker gives back (UriCallbackAdapter): several, or one. */
    var onUrisPicked: ((Any?) -> Unit)? = null
    var onUriPicked: ((Any?) -> Unit)? = null
}
