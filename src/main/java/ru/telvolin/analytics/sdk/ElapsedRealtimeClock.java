/*
 * Reports milliseconds since device boot, including deep sleep, not wall-clock time.
 */
package ru.telvolin.analytics.sdk;

import android.os.SystemClock;

public final class ElapsedRealtimeClock implements Clock {
    @Override
    public final long currentTimeMillis() {
        return SystemClock.elapsedRealtime();
    }
}
