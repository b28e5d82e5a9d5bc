/*
 * Example: combine(5, 0, 31) adds Integer.hashCode(5), which is 5, giving (0 + 5) * 31 = 155.
 */
package ru.telvolin.analytics.sdk;

/** One step of a field-by-field hash code: adds the field's hash, then scales for the next field. */
final class HashCodeUtil {
    private HashCodeUtil() {
    }

    static int combine(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
