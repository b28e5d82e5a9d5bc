/*
 * Implements the public analytics API by forwarding each call to an injected collaborator:
 * tracking, link resolution and authentication events go to trackerController, web session query
 * lookups go to sessionController, location updates go to manageableData, and configuration goes
 * to configProvider. Location and configuration updates each launch on a new CoroutineScope built
 * from a SupervisorJob and the dispatcher from dispatchers, so those methods return before the
 * update is applied. The shown code imposes no order between two such updates. Construction logs,
 * applies the constructor config, then starts the tracker.
 */
package ru.telvolin.analytics.sdk

import android.location.Location
import android.net.Uri
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.telvolin.analytics.sdk.publicapi.MTSAnalytics
import ru.telvolin.analytics.sdk.publicapi.api.MtsAnalyticsApi
import ru.telvolin.analytics.sdk.publicapi.api.apicontract.DeepLinkResult
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2
import ru.telvolin.analytics.sdk.publicapi.event.Event
import ru.telvolin.analytics.sdk.publicapi.event2.Event2

/**
 * The class is open, but every API override is final, so a subclass can add behaviour without
 * changing how these calls are routed.
 */
internal open class BaseMtsAnalyticsApi(
    analyticsConfig: MtsAnalyticsConfig2,
    private val trackerController: SdkApi,
    private val sessionController: WebSessionQueryProvider,
    private val manageableData: LocationSource,
    private val configProvider: SessionSource,
    private val dispatchers: DispatcherProvider
) : MtsAnalyticsApi {

    /**
     * updateConfig only launches the save, so trackerController.start() can run before the initial
     * config reaches configProvider.
     */
    init {
        Log.v("MTS_ANALYTICS", "Init analytics api")
        updateConfig(analyticsConfig)
        startTracker()
    }

    /**
     * Called once by init. Calling it again forwards another start() to the tracker.
     */
    fun startTracker() {
        trackerController.start()
    }

    final override fun track(eventName: String) {
        trackerController.track(eventName)
    }

    final override fun track(uri: Uri, eventRef: Map<String, Any?>?) {
        trackerController.track(uri, eventRef)
    }

    final override fun track(eventName: String, vararg pair: Pair<String, Any?>) {
        trackerController.track(eventName, *pair)
    }

    final override fun track(eventName: String, map: Map<String, Any?>) {
        trackerController.track(eventName, map)
    }

    final override fun track(eventName: String, key: String, objectValue: Any?) {
        trackerController.track(eventName, key, objectValue)
    }

    /**
     * This is the suspending variant. The overload below hands the result to a callback instead.
     */
    final override suspend fun resolveLink(linkValue: Uri): DeepLinkResult {
        return trackerController.resolveLink(linkValue)
    }
    final override fun resolveLink(url: Uri, block: (DeepLinkResult) -> Unit) {
        trackerController.resolveLink(url, block)
    }

    /**
     * The suspending lookup, next to a blocking variant of the same query.
     */
    final override suspend fun getWebSessionQueryItemAsync(queryItem: String): String? {
        return sessionController.getWebSessionQueryItemAsync(queryItem)
    }

    final override fun getWebSessionQueryItemBlocking(url: String): String? {
        return sessionController.getWebSessionQueryItemBlocking(url)
    }

    final override fun sendAuthenticationEvent(ssoState: String, method: String?) {
        trackerController.sendAuthenticationEvent(ssoState, method)
    }

    /**
     * A null location is passed through unchanged to updateLocation.
     */
    final override fun setLocation(location: Location?) {
        val dispatcher = dispatchers.provideDispatcher()
        CoroutineScope(SupervisorJob() + dispatcher).launch {
            manageableData.updateLocation(location)
        }
    }

    /**
     * Either coordinate may be null, and both are forwarded as given.
     */
    final override fun setLocation(latitude: Double?, longitude: Double?) {
        val dispatcher = dispatchers.provideDispatcher()
        CoroutineScope(SupervisorJob() + dispatcher).launch {
            manageableData.updateCoordinates(latitude, longitude)
        }
    }

    /**
     * Converts a legacy config to the v2 form, then reuses the v2 path.
     */
    final override fun updateConfig(config: MtsAnalyticsConfig) {
        updateConfig(MTSAnalytics.toV2(config))
    }

    /**
     * Fire-and-forget: the Configuration2 is built inside the coroutine and saved there, and the
     * caller gets no completion signal. collectAppStartMetricsEnabled is stored as
     * appStartMetricEnabled.
     */
    final override fun updateConfig(config: MtsAnalyticsConfig2) {
        val dispatcher = dispatchers.provideDispatcher()
        CoroutineScope(SupervisorJob() + dispatcher).launch {
            with(config) {
                // Only the fields listed here are saved; loggerDelegate goes with them.
                configProvider.updateConfig(
                    Configuration2(
                        flowId = flowId,
                        activeTimeout = activeTimeout,
                        backgroundTimeout = backgroundTimeout,
                        eventStorageLimit = eventStorageLimit,
                        logLevel = logLevel,
                        loggerDelegate = loggerDelegate,
                        networkTrafficEnabled = networkTrafficEnabled,
                        crashReportingEnabled = crashReportingEnabled,
                        appStartMetricEnabled = collectAppStartMetricsEnabled,
                    )
                )
            }
        }
    }

    final override fun track(event: Event2) {
        trackerController.track(event)
    }

    final override fun track(event: Event) {
        trackerController.track(event)
    }
}
