/*
 * Location contract with an AddressWrapper getter and two suspend updates. One update takes an
 * android Location; the other takes boxed latitude and longitude, either of which may be null.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;

import android.location.Location;

public interface LocationSource {
    AddressWrapper getLocationProvider();

    Object updateLocation(Location location, Continuation<? super kotlin.Unit> continuation);

    Object updateCoordinates(Double latitude, Double longitude, Continuation<? super kotlin.Unit> continuation);
}
