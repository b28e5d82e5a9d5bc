package ru.telvolin.analytics.sdk;

public interface EventStorage {
    Object saveEvent(EventPayload eventPayload, SaveEventContinuation continuation);
}
