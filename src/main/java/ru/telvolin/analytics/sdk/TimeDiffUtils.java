/*
 * Returns |to - from|, or null when either is null; 3 and 7 give 4.
 */
package ru.telvolin.analytics.sdk;

public final class TimeDiffUtils {
    public static final Long absoluteDifference(Long from, Long to) {
        return from != null && to != null ? Math.abs(to - from) : null;
    }
}
