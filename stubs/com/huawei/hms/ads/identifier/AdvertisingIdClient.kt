// Stand-in for Huawei's advertising id client (Huawei's repository can't be had here): without
// HMS on this device there is no OAID.
package com.huawei.hms.ads.identifier

import android.content.Context

object AdvertisingIdClient {
    class Info(val id: String?, val isLimitAdTrackingEnabled: Boolean)

    /**
     * Always throws, while the library returns the OAID where HMS is present.
     */
    @JvmStatic
    fun getAdvertisingIdInfo(context: Context): Info = throw IllegalStateException("HMS is not available")
}
