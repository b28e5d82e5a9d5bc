package ru.telvolin.analytics.sdk;

public final class TextRangeUtil {
    public static int findIndexInRange(String text, int start, int end) {
        // Arguments are passed in (start, end, text) order, which differs from this method's
        // parameter order.
        return w3.a_2.c(start, end, text);
    }
}
