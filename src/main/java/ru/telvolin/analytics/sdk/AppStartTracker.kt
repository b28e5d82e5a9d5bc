/*
 * Builds an app start metric and tracks whether an activity of the app has come to the foreground.
 * At construction it reads a stored start uptime, or falls back to the current uptime, and records
 * the content-provider and SDK offsets from it. It then registers activity lifecycle callbacks on
 * the Application. On each resume or pause, a process-state check is posted to the main looper to
 * label the start type. A resume also sets the foreground flag and emits it from a background
 * coroutine. Each update replaces the metric with a copy, so once reset() nulls it, it stays null.
 */
package ru.telvolin.analytics.sdk

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import ru.telvolin.analytics.sdk.logger.Logger
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

internal class AppStartTracker(
    private val appContext: Context,
    val upTimeSource: UptimeClock,
    internal val configProvider: SessionSource
) : EnabledSource, StateHolder {

    /**
     * Written only by loadStartUptime, under lock; every duration in the metric is measured
     * against it.
     */
    internal var startUptime: Long? = null
    /**
     * Set to true only when the stored snapshot has no start timestamp and the uptime read at
     * construction is used instead.
     */
    private var fallbackStartTimeUsed: Boolean = false

    /**
     * Changed only through updateForegroundFlag; isEnabled reports it.
     */
    internal val isForeground = AtomicBoolean(false)

    /**
     * With replay 1, a new collector of getConfig gets the last flag at once; DROP_LATEST drops a
     * new value instead of suspending the emitter when a collector lags.
     */
    internal val eventFlow = MutableSharedFlow<Boolean>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    override fun getConfig(): SharedFlow<Boolean> = eventFlow.asSharedFlow()

    private val lock = Any()

    /**
     * Accumulates the timings; getState returns the empty defaultMetric instead whenever the
     * session disables app start metrics.
     */
    internal var metric: AppStartMetric? = AppStartMetric()
    private val defaultMetric = AppStartMetric()

    internal val activityResumed = AtomicBoolean(false)
    internal val activityPaused = AtomicBoolean(false)
    internal val firstFrameReported = AtomicBoolean(false)

    // ручная привязка к MAIN thread
    internal val mainHandler = Handler(Looper.getMainLooper())

    private val listeners = CopyOnWriteArraySet<String>()

    /**
     * The callbacks are registered only when applicationContext is an Application; otherwise no
     * start type or foreground flag is ever recorded.
     */
    init {
        val tracker = ru.telvolin.analytics.sdk.ActivityLifecycleTracker(this)
        this.loadStartUptime(appContext)
        val app: Application? = appContext.applicationContext as? Application
        app?.registerActivityLifecycleCallbacks(tracker)
    }

    /** The context the lifecycle callbacks post to. */
    internal val context: Context get() = appContext

    override fun isEnabled() = isForeground.get()

    override fun getState(): AppStartMetric? {
        return if (configProvider.session.appStartMetricEnabled)
            metric
        else
            defaultMetric
    }

    override fun reset() {
        metric = null
    }

    /**
     * Each call launches on a fresh scope on Dispatchers.Default, so the order in which two quick
     * calls emit is not guaranteed.
     */
    private fun notifyStateChanged(isForeground: Boolean) {
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            updateForegroundFlag(isForeground)
            ForegroundEmitJob(this@AppStartTracker, isForeground).emitIsForeground()
        }
    }

    /**
     * Функция для замера первого кадра после запуска App
     */
    fun scheduleFirstFrameMeasure() {
        // Choreographer.getInstance needs a thread with a Looper, and the posted callback runs
        // once, on the next frame.
        val choreographer = Choreographer.getInstance()
        choreographer.postFrameCallback { frameTimeNanos ->
            // Фиксируем время первого кадра
            this.updateFirstFrameUptime(frameTimeNanos)
        }
    }

    /**
     * The end time comes from upTimeSource, not from the frame timestamp, so it is on the same
     * clock as startUptime.
     */
    private fun updateFirstFrameUptime(frameTimeNanos: Long) {
        val endUptime = this.upTimeSource.uptime()
        val durationMs = TimeDiffUtils.absoluteDifference(endUptime, this.startUptime)
        this.metric = this.metric?.copy(firstFrameUptimeMs = durationMs)
    }

    private fun updateForegroundFlag(isForeground: Boolean) {
        // The compare-and-set succeeds only when the flag differs; in either case the flag ends up
        // equal to isForeground.
        this.isForeground.compareAndSet(!isForeground, isForeground)
    }

    /**
     * Type 1 needs foreground importance, a seen resume and no pause yet; type 2 needs both a
     * resume and a pause; any other case is type 3. The flags are never cleared here, so after the
     * first pause every later check yields 2.
     */
    private fun updateProcessState() {
        val processInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(processInfo)

        // Коды типа старта: 1, 2 или 3
        val appStartTypeId: Int = when {
            processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && this.activityResumed.get() && !this.activityPaused.get() -> 1
            this.activityResumed.get() && this.activityPaused.get() -> 2
            else -> 3
        }

        val appStartType: String = StartTypeNames.startTypeName(appStartTypeId)
        this.metric = this.metric?.copy(appStartType = appStartType)
    }

    /**
     * Слушатель жизненного цикла Activity
     */
    private class ActivityLifecycleTracker(
        private val tracker: AppStartTracker,
    ): Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            // The check is posted before the flag is set, but it runs on the main looper after
            // this callback returns, so it already sees activityResumed as true.
            this.tracker.postToMainLooper(activity)
            this.tracker.activityResumed.set(true)
            tracker.notifyStateChanged(true)
        }

        override fun onActivityPaused(activity: Activity) {
            // A pause records the start type but leaves the foreground flag unchanged.
            this.tracker.postToMainLooper(activity)
            this.tracker.activityPaused.set(true)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    fun loadStartUptime(context: Context) {
        val appContext: Context = context.applicationContext
        val snapshotMap: Map<String, Long> = readStartUptime(appContext)

        // This reading is taken once, so the fallback start time and the SDK offset use the same
        // instant.
        val currentUptime = this.upTimeSource.uptime()
        synchronized(lock) {
            var startTs = snapshotMap["ma_start_uptime_ts"]
            if (startTs != null) {
                this.startUptime = startTs
            } else {
                this.fallbackStartTimeUsed = true
                this.startUptime = currentUptime
            }
        }

        // The content-provider timestamp may be missing from the snapshot; it is passed to
        // TimeDiffUtils as it is.
        val cpStartUptime: Long? = TimeDiffUtils.absoluteDifference(snapshotMap["ma_cp_start_uptime_ts"], this.startUptime)
        val sdkStartUptime: Long? = TimeDiffUtils.absoluteDifference(currentUptime, this.startUptime)

        Logger.v("MTSA_PERFORMANCE", "StartUptimeMs:${this.startUptime}, CpStartUptimeMs:${cpStartUptime}, SDKStartUptimeMs:${sdkStartUptime}")

        this.metric = this.metric?.copy(
            startUptimeMs = this.startUptime,
            cpStartUptimeMs = cpStartUptime,
            sdkStartUptimeMs = sdkStartUptime,
            isFallbackStartTimeUsed = this.fallbackStartTimeUsed
        )
    }

    // ручная привязка к MAIN thread
    fun postToMainLooper(context: Context) {
        Handler(context.applicationContext.mainLooper).post {
            this.updateProcessState()
        }
    }

    /** What ActivityLifecycleTracker reaches of the tracker it reports to. */
    companion object {
        /**
         * These accessors give outside code access to the tracker's private members; the listener
         * set is returned as the live, mutable set.
         */
        fun getListeners(tracker: AppStartTracker): MutableSet<String> = tracker.listeners

        fun updateForegroundFlag(tracker: AppStartTracker, isForeground: Boolean) = tracker.updateForegroundFlag(isForeground)

        fun notifyStateChanged(tracker: AppStartTracker, isForeground: Boolean) = tracker.notifyStateChanged(isForeground)

        fun getAppContext(tracker: AppStartTracker): Context = tracker.appContext
    }
}

/** The lifecycle source that ForegroundEmitJob emits the foreground flag of. */
internal typealias LifecycleDataSourceImpl = AppStartTracker
