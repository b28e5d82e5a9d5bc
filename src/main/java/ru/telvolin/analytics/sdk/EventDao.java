/*
 * Suspend-style store of emitter events: reads sending events up to a limit, updates them, deletes
 * by id, adds under a limit, counts, resets the sending status and streams the unsent count as a
 * Flow.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;

public interface EventDao {
    Object resetStatusSending(Continuation<? super kotlin.Unit> continuation);

    Object getSendingEventsWithLimit(int limit, Continuation<? super List<EmitterEvent>> continuation);

    Object update(List<EmitterEvent> events, Continuation<? super kotlin.Unit> continuation);

    Object deleteByIds(ArrayList<Long> ids, Continuation<? super kotlin.Unit> continuation);

    Flow<Integer> getNotSendEventsCountFlow();

    Object addEvent(EmitterEvent event, int limit, Continuation<? super kotlin.Unit> continuation);

    Object getCount(Continuation<? super Integer> continuation);
}
