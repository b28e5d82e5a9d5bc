package ru.telvolin.analytics.sdk;

/// Usage of System.currentTimeMillis as time source
public final class SystemTimeProvider implements Clock {
    @Override
    public final long currentTimeMillis() {
        // Returns wall-clock epoch milliseconds, which can jump when the device clock is changed.
        return System.currentTimeMillis();
    }
}
