/*
 * Declares the public contract of the analytics SDK: web-session query lookup, authentication and
 * location reporting, configuration updates, event tracking and deep-link resolution. Several
 * operations come in pairs, one suspending and one blocking or callback-based, and the deprecated
 * overloads for MtsAnalyticsConfig and Event sit beside their replacements.
 */
package ru.telvolin.analytics.sdk.publicapi.api

import android.location.Location
import android.net.Uri
import ru.telvolin.analytics.sdk.publicapi.api.apicontract.DeepLinkResult
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2
import ru.telvolin.analytics.sdk.publicapi.event.Event
import ru.telvolin.analytics.sdk.publicapi.event2.Event2

interface MtsAnalyticsApi {

    /**
     * The suspending and blocking variants take the same URL and may both return null.
     */
    suspend fun getWebSessionQueryItemAsync(url: String): String?
    fun getWebSessionQueryItemBlocking(url: String): String?

    fun sendAuthenticationEvent(ssoState: String, redirectUrl: String? = null)

    fun setLocation(latitude: Double?, longitude: Double?)
    fun setLocation(location: Location?)

    @Deprecated("Use updateConfig(MtsAnalyticsConfig2)")
    fun updateConfig(config: MtsAnalyticsConfig)
    fun updateConfig(config: MtsAnalyticsConfig2)

    fun track(eventName: String)
    fun track(eventName: String, vararg pair: Pair<String, Any?>)
    fun track(eventName: String, key: String, value: Any? = "")
    fun track(eventName: String, map: Map<String, Any?>)
    @Deprecated("Use track(Event2)")
    fun track(event: Event)

    fun track(event: Event2)

    fun track(uri: Uri, map: Map<String, Any?>? = null)

    /**
     * This is the coroutine form; the overload below delivers the same result type to a callback.
     */
    suspend fun resolveLink(url: Uri): DeepLinkResult
    fun resolveLink(url: Uri, block: (DeepLinkResult) -> Unit)
}
