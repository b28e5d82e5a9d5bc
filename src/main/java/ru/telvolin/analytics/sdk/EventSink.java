package ru.telvolin.analytics.sdk;

/**
 * Both methods take a single EventRecord.
 */
public interface EventSink {
    Object sendEvent(EventRecord eventRecord);

    Object sendEvents(EventRecord eventRecord);
}
