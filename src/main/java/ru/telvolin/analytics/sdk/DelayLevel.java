/*
 * Three delay steps, each holding its length in seconds: one, three and five minutes.
 */
package ru.telvolin.analytics.sdk;

public enum DelayLevel {
    SMALL(60),
    MEDIUM(180),
    HIGH(300);

    public final long seconds;

    public final long getSeconds() {
        return seconds;
    }

    DelayLevel(long seconds) {
        this.seconds = seconds;
    }
}
