package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;

import android.location.Location;

public interface LocationSource {
    AddressWrapper getLocationProvider();

    Object updateLocation(Location location, Continuation continuation);

    /**
     * Boxed coordinates, so either value may be null.
     */
    Object updateCoordinates(Double d, Double d2, Continuation continuation);
}
