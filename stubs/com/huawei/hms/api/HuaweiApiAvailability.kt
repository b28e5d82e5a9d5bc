// Stand-in for Huawei Mobile Services' availability check (Huawei's repository can't be had here):
// this device has no HMS, so the check answers "missing".
package com.huawei.hms.api

import android.content.Context

class HuaweiApiAvailability private constructor() {
    /**
     * Always SERVICE_MISSING, while the library returns 0 (success) where HMS Core is installed.
     */
    fun isHuaweiMobileServicesAvailable(context: Context): Int = SERVICE_MISSING

    companion object {
        const val SERVICE_MISSING = 1

        @JvmStatic
        fun getInstance() = HuaweiApiAvailability()
    }
}
