/*
 * Clamps value into [min, max]; clamp(0, 10, 15) gives 10.
 */
package ru.telvolin.analytics.sdk;

public final class IntMath {
    public static final int clamp(int min, int max, int value) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

}
