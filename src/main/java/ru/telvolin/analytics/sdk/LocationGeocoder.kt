/*
 * Turns a LocationWrapper's coordinates into an AddressWrapper of city and country code. It uses
 * Huawei's geocoder when HMS is available, otherwise Android's Geocoder when GMS is available.
 * Availability is checked once, at construction. Missing coordinates, thrown exceptions or no
 * available service give null and are logged through logGeocodeFailure.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import android.location.Geocoder
import com.huawei.hms.location.GeocoderService
import com.huawei.hms.location.GetFromLocationRequest
import ru.telvolin.analytics.sdk.logger.Logger
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class LocationGeocoder(
    private val context: Context,
    private val libConfig: AutoDataLogger
) : Processor {

    private val huaweiAvailable = context.isHmsAvailable()
    private val googleAvailable = context.isGmsAvailable()

    override suspend fun process(location: LocationWrapper): AddressWrapper? {
        val latitude = location.latitude
        val longitude = location.longitude
        if (latitude == null || longitude == null) {
            logGeocodeFailure()
            return null
        }
        // HMS takes precedence, so on a device with both services Android's Geocoder is never
        // used.
        return when {
            huaweiAvailable -> getStringAddressHms(latitude, longitude)
            googleAvailable -> getStringAddressGms(latitude, longitude)
            else -> {
                logGeocodeFailure()
                null
            }
        }
    }

    private suspend fun getStringAddressHms(
        latitude: Double,
        longitude: Double
    ): AddressWrapper? {
        return suspendCancellableCoroutine { continuation ->
            try {
                // Up to 3 results are requested. The continuation goes to the cancel, success and
                // failure listeners, and is resumed here, with null, only if building or calling
                // the service throws.
                GeocoderService(context, Locale.getDefault())
                    .getFromLocation(
                        GetFromLocationRequest(latitude, longitude, 3)
                    )
                    .addOnCanceledListener(TaskCancelListener(continuation, this))
                    .addOnSuccessListener(LocationResultListener<Any?>(continuation, this))
                    .addOnFailureListener(TaskFailureListener(continuation, this))
            } catch (e: Exception) {
                logGeocodeFailure()
                continuation.resume(null)
            }
        }
    }

    fun logGeocodeFailure() {
        Logger.d("MTSA_LOCATION", "Can't geocode")
    }

    @Suppress("DEPRECATION")
    private suspend fun getStringAddressGms(
        latitude: Double,
        longitude: Double
    ): AddressWrapper? {

        // wait for response on api>=33
        if (libConfig.isApi33OrLater) {
            // On API 33 and later the callback form of getFromLocation is used. The coroutine
            // waits until GeocodeCallback, which holds the continuation, resumes it.
            return suspendCancellableCoroutine { continuation ->
                try {
                    val geocoder = Geocoder(context, Locale.getDefault())
                    geocoder.getFromLocation(latitude, longitude, 3, GeocodeCallback(continuation, this))
                } catch (e: Exception) {
                    logGeocodeFailure()
                    continuation.resume(null)
                }
            }
        }

        // on api<33 without callback
        val result = runCatching {
            val geocoder = Geocoder(context, Locale.getDefault())
            // Below API 33 the blocking call is used, and only the first of up to 3 addresses is
            // kept. A null or empty result, or a missing locality or country code, becomes empty
            // strings, so a wrapper is still returned.
            val adr = geocoder.getFromLocation(latitude, longitude, 3)?.firstOrNull()
            AddressWrapper(adr?.locality ?: "", adr?.countryCode ?: "")
        }.onFailure {
            logGeocodeFailure()
        }

        return if (result.isSuccess) result.getOrNull() else null
    }
}
