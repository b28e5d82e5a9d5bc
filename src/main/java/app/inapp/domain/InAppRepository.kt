/*
 * The in-app pipeline's data source: fetchInApps loads the full list once per collection of
 * messages, and the other methods act on a single chosen in-app.
 */
package app.inapp.domain

import app.inapp.filter.ConfigurationResponse
import app.inapp.filter.JobStorageLimiter
import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp
import kotlin.jvm.internal.Ref

/** Where the in-app pipeline gets its in-apps and keeps which were shown. */
interface InAppRepository {
    /** Loads the SDK's in-app configuration from its backend. */
    suspend fun fetchInApps(): List<InApp>

    /**
     * Appends a show time for the id; unlike markAsSeen, the caller picks the time and nothing is
     * returned.
     */
    fun saveShownInApp(inAppId: String, time: Long)

    /** Fetches the in-app anew, at most as many at once as [limiter] lets (made on first use); null when the backend no longer has it. */
    suspend fun fetchConfiguration(inApp: InApp, limiter: Ref.ObjectRef<JobStorageLimiter?>): ConfigurationResponse?

    /** Records that the in-app is shown now (its frequency counts from here); true once kept. */
    fun markAsSeen(inApp: InApp): Boolean
}
