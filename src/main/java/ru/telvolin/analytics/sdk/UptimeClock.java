package ru.telvolin.analytics.sdk;

import android.os.SystemClock;

/**
 * Clock returning milliseconds since boot, not counting deep sleep.
 */
public final class UptimeClock implements Clock {

    @Override
    public final long currentTimeMillis() {
        return SystemClock.uptimeMillis();
    }
}
