package ru.telvolin.analytics.sdk;

public final class TextRangeUtil {
    public static int findIndexInRange(String text, int start, int end) {
        // The end of the text, kept within start..end: where a cut of the text to that range ends.
        return kotlin.ranges.RangesKt.coerceIn(text.length(), start, end);
    }
}
