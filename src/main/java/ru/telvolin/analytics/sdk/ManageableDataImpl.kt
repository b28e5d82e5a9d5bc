/*
 * Keeps the latest location and the address derived from it. Both update methods log their input,
 * map it with the current time into a LocationWrapper and pass it to updateLocationCache. That
 * method, under a mutex, calls process for a new address only when the wrapper differs from the
 * cached one. getLocationProvider returns the stored address without taking the lock.
 */
package ru.telvolin.analytics.sdk

import android.location.Location
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.telvolin.analytics.sdk.logger.Logger

/**
 * [LocationSource] Implementation
 */
internal class ManageableDataImpl(
    private val geoAddressDataSource: Processor,
    private val timeSource: SystemTimeProvider,
) : LocationSource {
    /**
     * Makes updateLocationCache swap the cached location and its address as one step.
     */
    private val mutex: Mutex = Mutex()
    private var cachedLocation: LocationWrapper? = null

    /**
     * Stays null until the first update finishes.
     */
    private var address: AddressWrapper? = null

    override suspend fun updateLocation(location: Location?) {
        Logger.d(
            "MTSA_AUTO_DATA",
            "setLocation latitude:${location?.latitude}, longitude:${location?.longitude}"
        )
        updateLocationCache(LocationMapper.fromLocation(location, timeSource.currentTimeMillis()))
    }

    override suspend fun updateCoordinates(latitude: Double?, longitude: Double?) {
        Logger.d(
            "MTSA_AUTO_DATA",
            "setLocation latitude:$latitude, longitude:$longitude"
        )
        updateLocationCache(
            LocationMapper.fromCoordinates(Pair(latitude, longitude),
                timeSource.currentTimeMillis())
        )
    }

    override fun getLocationProvider(): AddressWrapper? {
        return address
    }

    private suspend fun updateLocationCache(location: LocationWrapper) {
        mutex.withLock {
            // Skips process when an equal wrapper arrives again.
            if (location != cachedLocation) {
                cachedLocation = location
                // Runs while the lock is held, so concurrent updates wait for it.
                address = geoAddressDataSource.process(location)
                Logger.v(
                    "MTSA_LOCATION",
                    "Location update " +
                            "lat:${location.latitude}, " +
                            "lon:${location.longitude}, " +
                            "address:$address"
                )
            }
        }
    }
}
