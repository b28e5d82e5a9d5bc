/*
 * Builds LocationWrapper values from an Android Location or from a raw coordinate pair, with the
 * same timestamp handling for both.
 */
package ru.telvolin.analytics.sdk

import android.location.Location
import kotlin.math.abs

internal object LocationMapper {
    fun fromLocation(
        locationData: Location?,
        timeStamp: Long,
    ): LocationWrapper {
        // No range check here; a null Location gives null latitude and longitude.
        val latitude = locationData?.latitude
        val longitude = locationData?.longitude
        return LocationWrapper(
            timestamp = timeStamp,
            origin = locationData,
            latitude = latitude,
            longitude = longitude,
        )
    }

    fun fromCoordinates(
        coordinates: Pair<Double?, Double?>,
        timeStamp: Long,
    ): LocationWrapper {
        // Each coordinate is checked on its own: (91.0, 30.0) keeps longitude 30.0 but sets
        // latitude to null; the bounds are inclusive, so 90.0 and 180.0 pass.
        val latitude = coordinates.first?.takeIf { abs(it) <= 90.0 }
        val longitude = coordinates.second?.takeIf { abs(it) <= 180.0 }
        return LocationWrapper(
            timestamp = timeStamp,
            origin = null,
            latitude = latitude,
            longitude = longitude,
        )
    }
}
