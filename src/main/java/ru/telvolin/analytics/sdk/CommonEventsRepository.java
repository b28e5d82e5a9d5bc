package ru.telvolin.analytics.sdk;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Event storage for the emitter. Every method except getNotSendEventsCountFlow takes a
 * continuation and may suspend.
 */
public interface CommonEventsRepository {

    Object getCount(Continuation $completion);

    Object addEvent(EmitterEvent event, int maxBatchSize, Continuation $completion);

    Object update(List<EmitterEvent> eventList, Continuation $completion);

    Object deleteEvents(ArrayList ids, Continuation $completion);

    Object resetStatusSending(Continuation $completion);

    Object getSendingEventsWithLimit(int limit, Continuation $completion);

    bc.i getNotSendEventsCountFlow();
}
