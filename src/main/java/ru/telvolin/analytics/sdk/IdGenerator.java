package ru.telvolin.analytics.sdk;

import java.util.NoSuchElementException;

/**
 * Builds IDs by joining two numbers as text. The text is not a sum or a fixed-width value.
 */
public final class IdGenerator {
    /**
     * Генерирует строковый идентификатор.
     * <p>
     * Строка состоит из двух частей: случайного целого числа не меньше 10^8 и текущего времени в
     * формате Unix timestamp без миллисекунд.
     * <p>
     * Идентификатор может повториться, если в рамках одной секунды выпадет одно и то же случайное число.
     *
     * @return строка из случайного числа и текущего времени в секундах
     */
    public static final String generateId() {
        final double min = Math.pow(10d, 8);
        // The constant is above 10^8, so max is 922337202. Both range bounds have nine digits.
        final int max = 922337202 <= min ? (int) min + 1 : 922337202;
        final kotlin.ranges.IntRange range = new kotlin.ranges.IntRange((int) min, max);
        final kotlin.random.Random random = kotlin.random.Random.Default;
        final int r;
        try {
            r = kotlin.ranges.RangesKt.random(range, random);
        } catch (IllegalArgumentException e) {
            throw new NoSuchElementException(e.getMessage());
        }
        final long timeStamp = System.currentTimeMillis() / 1000;

        // The leading empty string makes this text concatenation, because int + long would add the
        // numbers. Example: r 123456789 and 1000 seconds give "1234567891000".
        return "" + r + timeStamp;
    }

    /**
     * Returns the given string if it passes the uuid check, otherwise null.
     *
     * @param possibleUuid string that is possible uuid (also can be anything else)
     * @return possibleUuid if given string is uuid or null
     */
    public static String validateOrNull(final String possibleUuid) {
        // The null check runs first, so isUuid is never called with null.
        if (possibleUuid != null && UuidUtilsKt.isUuid(possibleUuid)) {
            return possibleUuid;
        } else {
            return null;
        }
    }
}
