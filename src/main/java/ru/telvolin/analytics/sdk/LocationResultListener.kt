/*
 * Receives a list of HWLocation results and resumes the waiting coroutine with an AddressWrapper
 * holding a city and country code from the first entry.
 */
package ru.telvolin.analytics.sdk

import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.location.HWLocation
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class LocationResultListener<TResult : Any?>(
    private val continuation: CancellableContinuation<AddressWrapper>,
    private val listener: LocationGeocoder
) : OnSuccessListener<List<HWLocation?>> {

    override fun onSuccess(result: List<HWLocation?>) {
        // An empty list or a null first entry gives two empty strings.
        val address = result.firstOrNull()

        // City falls back to state, county and then country name
        val city = address?.city ?: address?.state ?: address?.county ?: address?.countryName ?: ""
        val countryCode = address?.countryCode ?: ""

        continuation.resume(AddressWrapper(city, countryCode))
    }

}
