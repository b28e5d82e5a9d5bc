package app.feedback

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference

/** Gives the activity the feedback screens are shown over. */
interface ActivityHelper {
    fun context(): Context
}

/** Follows the app's activities and keeps the resumed one. */
class ActivityProvider : ActivityHelper, Application.ActivityLifecycleCallbacks {
    var activityRef: WeakReference<Activity> = WeakReference(null)

    /** The current activity; throws while there is none. */
    val requiredActivity: Activity
        get() = activityRef.get() ?: throw IllegalStateException("No activity to show feedback over")

    override fun context(): Context = requiredActivity

    override fun onActivityResumed(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activityRef.get() === activity) activityRef = WeakReference(null)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /** Who gets the pictures the photo picker gives back (UriCallbackAdapter): several, or one. */
    var onUrisPicked: ((Any?) -> Unit)? = null
    var onUriPicked: ((Any?) -> Unit)? = null
}
