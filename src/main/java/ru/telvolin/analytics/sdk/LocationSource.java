package ru.telvolin.analytics.sdk;

import android.location.Location;

public interface LocationSource {
    AddressWrapper getLocationProvider();

    Object updateLocation(Location location, Db.d_2 continuation);

    /**
     * Boxed coordinates, so either value may be null.
     */
    Object updateCoordinates(Double d, Double d2, Db.d_2 continuation);
}
