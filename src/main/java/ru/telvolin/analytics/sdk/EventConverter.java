/*
 * Turns either public event type, Event or Event2, into the same InternalEvent form.
 */
package ru.telvolin.analytics.sdk;

import ru.telvolin.analytics.sdk.publicapi.event.Event;
import ru.telvolin.analytics.sdk.publicapi.event2.Event2;

public interface EventConverter {
    InternalEvent convertEvent(Event event);

    InternalEvent convertEvent(Event2 event2);
}
