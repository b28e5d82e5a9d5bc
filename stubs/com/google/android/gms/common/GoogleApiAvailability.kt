// Stand-in for Google Play services' availability check (Google's repository can't be had here):
// this device has no Play services, so the check answers "missing".
package com.google.android.gms.common

import android.content.Context

class GoogleApiAvailability private constructor() {
    /**
     * Always SERVICE_MISSING, while the library returns SUCCESS where Play services are installed.
     */
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SERVICE_MISSING

    companion object {
        @JvmStatic
        fun getInstance() = GoogleApiAvailability()
    }
}

