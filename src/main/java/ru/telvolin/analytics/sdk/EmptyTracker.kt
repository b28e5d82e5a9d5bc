/*
 * Implements SdkApi as a tracker that does nothing. It logs once when created, and every start,
 * track and authentication call returns without effect.
 */
package ru.telvolin.analytics.sdk

import android.content.Intent
import android.net.Uri
import ru.telvolin.analytics.sdk.logger.Logger
import ru.telvolin.analytics.sdk.publicapi.api.apicontract.DeepLinkResult
import ru.telvolin.analytics.sdk.publicapi.event.Event
import ru.telvolin.analytics.sdk.publicapi.event2.Event2

internal class EmptyTracker : SdkApi {

    init{
        Logger.v("MTSA_TRACKER", "Tracker init, empty controller")
    }
    override fun start() {
        // empty
    }

    override fun track(eventName: String) {
        // empty
    }

    override fun track(eventName: String, key: String, value: Any?) {
        // empty
    }

    override fun track(eventName: String, vararg pair: Pair<String, Any?>) {
        // empty
    }

    override fun track(event: Event2) {
        // empty
    }

    override fun track(event: Event) {
        // empty
    }

    override fun track(eventName: String, map: Map<String, Any?>) {
        // empty
    }

    override fun sendAuthenticationEvent(ssoState: String, accountId: String?) {
        // empty
    }

    /**
     * The suspending variant always reports Success with an empty string and an empty map for any
     * url. The callback variant below never invokes its block, so a caller waiting on that
     * callback gets no result.
     */
    override suspend fun resolveLink(url: Uri): DeepLinkResult {
        return DeepLinkResult.Success("", emptyMap())
    }

    override fun resolveLink(url: Uri, block: (DeepLinkResult) -> Unit) {
        // empty
    }

    override fun track(uri: Uri, locationAccess: Map<String, Any?>?) {
        // empty
    }

}
