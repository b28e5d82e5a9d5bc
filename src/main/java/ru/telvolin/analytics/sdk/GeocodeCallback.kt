/*
 * Turns Geocoder's callback into a coroutine result by resuming the continuation with the first
 * address's locality and country code, each empty when missing or when no address came back.
 */
package ru.telvolin.analytics.sdk

import android.location.Address
import android.location.Geocoder
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class GeocodeCallback(
    private val continuation: CancellableContinuation<AddressWrapper>,
    private val geocodeSink: LocationGeocoder
) : Geocoder.GeocodeListener {
    override fun onGeocode(it: List<Address>) {
        with(it.firstOrNull()) {
            continuation.resume(AddressWrapper(this?.locality.orEmpty(), this?.countryCode.orEmpty()))
        }
    }
}
