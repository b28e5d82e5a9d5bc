/*
 * Tracks which activities are visible and drives app-start measurement through Android activity
 * lifecycle callbacks, keeping all state on the shared AppStartTracker. Pre-creation schedules the
 * first-frame measurement while the app is not in the foreground. Creation records whether the
 * first activity was restored and attaches a decor-view action to its window. Start and stop keep
 * a collection of started activity class names, switching the foreground flag and notifying
 * listeners when it goes from empty to one entry and back, and clearing stored performance reports
 * on the way out.
 */
package ru.telvolin.analytics.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import ru.telvolin.analytics.sdk.logger.Logger

internal class ActivityLifecycleTracker(private val lifecycleTracker: AppStartTracker) :
    Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // compareAndSet succeeds only for the first creation while activityResumed is still false,
        // so this branch runs once until that flag is reset; a non-null savedInstanceState,
        // meaning the activity is being restored, then sets activityPaused.
        val isFirstActivity = lifecycleTracker.activityResumed.compareAndSet(false, true)
        if (isFirstActivity && lifecycleTracker.configProvider.config().performanceMetricsEnabled) {
            lifecycleTracker.activityPaused.getAndSet(savedInstanceState != null)
        }
        if (lifecycleTracker.configProvider.config().performanceMetricsEnabled &&
            !lifecycleTracker.firstFrameReported.get()
        ) {
            val window = activity.window
            val decorViewInitializedAction = DecorViewListenerAction(window, lifecycleTracker)
            if (window.peekDecorView() == null) {
                // No decor view yet: defer the action through the window callback wrapper
                val awaitPeekDecoreViewAction = ConstantFalseAction(decorViewInitializedAction)
                val currentCallback = window.callback
                // Reusing a WindowCallbackWrapper already installed on this window keeps repeated
                // creations from nesting wrappers around the window callback.
                val callbackWrapper = if (currentCallback is WindowCallbackWrapper) {
                    currentCallback
                } else {
                    WindowCallbackWrapper(currentCallback).also { window.callback = it }
                }
                callbackWrapper.callbacks.add(awaitPeekDecoreViewAction)
            } else {
                decorViewInitializedAction()
            }
        }
    }

    /**
     * onActivityPreCreated is only delivered on API 29 and later, before onActivityCreated; the
     * isForeground check keeps the measurement from being rescheduled while an activity is already
     * visible.
     */
    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (!lifecycleTracker.isForeground.get() && lifecycleTracker.configProvider.config().performanceMetricsEnabled) {
            lifecycleTracker.postToMainLooper(lifecycleTracker.context)
            lifecycleTracker.scheduleFirstFrameMeasure()
        }
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityStarted(activity: Activity) {
        AppStartTracker.getListeners(lifecycleTracker).add(activity.componentName.className)
        Logger.v("MTSA_LIFECYCLE", "Activities:${AppStartTracker.getListeners(lifecycleTracker)}")
        // A size of exactly 1 after the add marks the move into the foreground; later starts leave
        // the collection larger and skip the notification.
        if (AppStartTracker.getListeners(lifecycleTracker).size == 1) {
            Logger.v("MTSA_LIFECYCLE", "NotVisible -> Visible")
            AppStartTracker.updateForegroundFlag(lifecycleTracker, true)
            AppStartTracker.notifyStateChanged(lifecycleTracker, true)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        AppStartTracker.getListeners(lifecycleTracker).remove(activity.componentName.className)
        Logger.v("MTSA_LIFECYCLE", "Activities:${AppStartTracker.getListeners(lifecycleTracker)}")
        // Only the stop that empties the collection flips the app to background and clears the
        // stored start reports.
        if (AppStartTracker.getListeners(lifecycleTracker).isEmpty()) {
            Logger.v("MTSA_LIFECYCLE", "Visible -> NotVisible")
            AppStartTracker.updateForegroundFlag(lifecycleTracker, false)
            AppStartTracker.notifyStateChanged(lifecycleTracker, false)
            val reportsCleared =
                AppStartTracker.getAppContext(lifecycleTracker).applicationContext.clearPerformanceReports()
            Logger.v("MTSA_PERFORMANCE", "Start App timestamps cleared:$reportsCleared")
        }
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

/** clearPerformanceReports (StartUptimeKt), called on the context. */
internal fun Context.clearPerformanceReports(): Boolean = clearPerformanceReports(this)
