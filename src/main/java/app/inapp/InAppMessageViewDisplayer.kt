/*
 * Tracks the resumed activity through lifecycle callbacks and shows at most one in-app at a time.
 * showInAppMessage stores a one-shot activityAction and posts a task on this displayer to the main
 * thread; onActivityResumed invokes the same task whenever an activity resumes. shownIn blocks
 * further shows until the in-app is dismissed or its activity is destroyed.
 */
package app.inapp

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.galvenor.tasks.GalvenorTask
import app.inapp.data.CallbackRepository
import app.inapp.domain.InAppRepository
import app.tasks.TaskHolder
import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp
import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppActionCallbacks
import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppActionListener
import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppType
import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppTypeWrapper
import cloud.galvenor.mobile_sdk.inapp.domain.models.Layer
import cloud.galvenor.mobile_sdk.inapp.presentation.view.InAppPresenter
import cloud.galvenor.mobile_sdk.inapp.presentation.view.WebViewPresenter
import cloud.galvenor.mobile_sdk.inapp.presentation.view.WidgetTypeMapping
import cloud.galvenor.mobile_sdk.inapp.presentation.view.widgetType
import cloud.galvenor.mobile_sdk.utils.TimeProvider
import org.json.JSONObject
import sdk.AppDispatchers

/**
 * Shows in-app messages over the resumed activity, one at a time; activityAction runs once one is
 * there. Shows and clicks are reported to the backend (the pipeline records each show as it
 * prefetches the in-app); clicks go to the host's callback.
 */
class InAppMessageViewDisplayer(
    private val inAppRepository: InAppRepository,
    private val callbackRepository: CallbackRepository,
) : Application.ActivityLifecycleCallbacks {
    /**
     * The currently resumed activity; a pause clears it only when the same instance pauses, so a
     * late pause of an older activity cannot wipe a newer one.
     */
    @JvmField
    var activity: Activity? = null

    @JvmField
    var activityAction: (Activity) -> Unit = {}

    /** The activity the shown in-app is in; none shows while null. */
    @Volatile
    private var shownIn: Activity? = null

    fun showInAppMessage(inApp: InApp, timeProvider: TimeProvider) {
        // An in-app arriving while another is shown is dropped, not queued.
        if (shownIn != null) return
        val type = inApp.inAppType
        val wrapper = InAppTypeWrapper(type, InAppActionCallbacks(Callbacks(inApp.id)))
        // The action resets itself to a no-op before showing, so a later resume cannot show the
        // same in-app twice.
        activityAction = { activity ->
            activityAction = {}
            shownIn = activity
            when (WidgetTypeMapping.`$EnumSwitchMapping$0`[type.widgetType.ordinal]) {
                // A mapped value of 1 uses the native presenter; any other value takes the type as
                // a web view and shows its first WebViewLayer.
                1 -> InAppPresenter(activity, wrapper).show()
                else -> WebViewPresenter(activity, wrapper, (type as InAppType.WebView).layers.filterIsInstance<Layer.WebViewLayer>().first()).show()
            }
        }
        // The task is posted to the main looper rather than run on the caller's thread.
        Handler(Looper.getMainLooper()).post { GalvenorTask(TaskHolder(this), 2).invoke() }
    }

    private inner class Callbacks(private val inAppId: String) : InAppActionListener {
        override fun onShown() {
            AppDispatchers.post("v1/inapps/shown", JSONObject().put("inappId", inAppId))
        }

        override fun onDismiss() {
            // Clearing shownIn lets the next showInAppMessage through.
            shownIn = null
        }

        override fun onClick(url: String, payload: String) {
            AppDispatchers.post("v1/inapps/clicked", JSONObject().put("inappId", inAppId).put("url", url))
            // The click is reported first; the host callback is skipped when none is registered.
            callbackRepository.inAppCallback?.invoke(inAppId, url, payload)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        this.activity = activity
        GalvenorTask(TaskHolder(this), 2).invoke()
    }

    override fun onActivityPaused(activity: Activity) {
        if (this.activity === activity) this.activity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        // An activity destroyed without a dismiss would otherwise block every later show.
        if (shownIn === activity) shownIn = null
    }
}

/** Runs an action against the activity. */
class ActivityActionRunnable(private val action: (Activity) -> Unit, private val activity: Activity) : () -> Any? {
    override fun invoke(): Any? = action(activity)
}
