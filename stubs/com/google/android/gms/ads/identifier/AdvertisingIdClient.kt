// Stand-in for Google Play services' advertising id client (Google's repository can't be had here): without
// Play services on this device there is no GAID.
package com.google.android.gms.ads.identifier

import android.content.Context

object AdvertisingIdClient {
    class Info(val id: String?, val isLimitAdTrackingEnabled: Boolean)

    /**
     * Always throws, while the library returns the id where Play services are present.
     */
    @JvmStatic
    fun getAdvertisingIdInfo(context: Context): Info = throw IllegalStateException("Play services are not available")
}
