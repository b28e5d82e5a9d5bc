/*
 * Clamps a long into an int range before casting, e.g. 5_000_000_000 with max 100 gives 100.
 */
package ru.telvolin.analytics.sdk;

public final class IntRangeUtils {
    public static final int clampToRange(long value, int minValue, int maxValue) {
        return (int) kotlin.ranges.RangesKt.coerceIn(value, (long) minValue, (long) maxValue);
    }
}
