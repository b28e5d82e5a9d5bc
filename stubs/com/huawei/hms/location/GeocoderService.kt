// Stand-in for Huawei's geocoder (Huawei's repository can't be had here): the members the SDK
// calls. This device has no HMS, so a request fails as it would there.
package com.huawei.hms.location

import android.content.Context
import com.huawei.hmf.tasks.Task
import java.util.Locale

class GetFromLocationRequest(val latitude: Double, val longitude: Double, val maxResults: Int)

class HWLocation(
    val city: String? = null,
    val state: String? = null,
    val county: String? = null,
    val countryName: String? = null,
    val countryCode: String? = null,
)

class GeocoderService(context: Context, locale: Locale) {
    /**
     * Throws at the call, while Huawei's geocoder hands back a Task that reports its failure to an
     * OnFailureListener.
     */
    fun getFromLocation(request: GetFromLocationRequest): Task<List<HWLocation?>> =
        throw IllegalStateException("HMS is not available on this device")
}
