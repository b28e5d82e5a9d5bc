package app.inapp

import android.app.Activity

/** Shows in-app messages over the resumed activity; activityAction runs once one is there. */
class InAppMessageViewDisplayer {
    @JvmField
    var activity: Activity? = null

    @JvmField
    var activityAction: (Activity) -> Unit = {}
}

/** Runs an action against the activity. */
class ActivityActionRunnable(private val action: (Activity) -> Unit, private val activity: Activity) : () -> Any? {
    override fun invoke(): Any? = action(activity)
}
