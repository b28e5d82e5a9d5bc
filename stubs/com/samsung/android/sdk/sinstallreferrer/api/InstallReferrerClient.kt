// Stand-in for Samsung's Galaxy Store referrer library (a vendor SDK that can't be had here): this
// device has no Galaxy Store, so a connection finishes with "unavailable".
package com.samsung.android.sdk.sinstallreferrer.api

import android.content.Context

interface InstallReferrerStateListener {
    fun onInstallReferrerSetupFinished(response: Int)
    fun onInstallReferrerServiceDisconnected()
}

class ReferrerDetails(
    val installReferrer: String?,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
)

class InstallReferrerClient private constructor() {
    val isReady: Boolean get() = false

    fun getInstallReferrer(): ReferrerDetails = throw IllegalStateException("not connected")

    fun startConnection(listener: InstallReferrerStateListener) = listener.onInstallReferrerSetupFinished(1)

    fun endConnection() {}

    class Builder(private val context: Context) {
        fun build() = InstallReferrerClient()
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)
    }
}
