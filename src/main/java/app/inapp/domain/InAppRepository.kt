package app.inapp.domain

import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp

/** Where the in-app pipeline gets its in-apps and keeps which were shown. */
interface InAppRepository {
    /** Loads the SDK's in-app configuration from its backend. */
    suspend fun fetchInApps(): List<InApp>

    fun saveShownInApp(inAppId: String, time: Long)
}
