package ru.telvolin.analytics.sdk;

/**
 * Writes an event or a session, each with its own continuation type.
 */
public interface EventWriter {
    Object writeEvent(WriteEventContinuation continuation);

    Object writeSession(UpdateFingerprintContinuation session);
}
