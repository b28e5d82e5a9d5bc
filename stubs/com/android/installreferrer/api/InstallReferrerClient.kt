// Stand-in for the Play install referrer library (Google's repository can't be had here): this
// device has no Play Store, so a connection finishes with SERVICE_UNAVAILABLE.
package com.android.installreferrer.api

import android.content.Context

interface InstallReferrerStateListener {
    fun onInstallReferrerSetupFinished(responseCode: Int)
    fun onInstallReferrerServiceDisconnected()
}

class ReferrerDetails(
    val installReferrer: String?,
    val referrerClickTimestampSeconds: Long,
    val referrerClickTimestampServerSeconds: Long,
    val installBeginTimestampSeconds: Long,
    val installBeginTimestampServerSeconds: Long,
    val installVersion: String?,
    val googlePlayInstantParam: Boolean,
)

class InstallReferrerClient private constructor() {
    val isReady: Boolean get() = false
    val installReferrer: ReferrerDetails get() = throw IllegalStateException("not connected")

    /**
     * The answer is always SERVICE_UNAVAILABLE and comes at once. The library binds to the Play
     * Store's referrer service and can answer OK once it connects.
     */
    fun startConnection(listener: InstallReferrerStateListener) =
        listener.onInstallReferrerSetupFinished(InstallReferrerResponse.SERVICE_UNAVAILABLE)

    fun endConnection() {}

    class Builder(private val context: Context) {
        fun build() = InstallReferrerClient()
    }

    object InstallReferrerResponse {
        const val OK = 0
        const val SERVICE_UNAVAILABLE = 1
        const val FEATURE_NOT_SUPPORTED = 2
        const val DEVELOPER_ERROR = 3
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)
    }
}
