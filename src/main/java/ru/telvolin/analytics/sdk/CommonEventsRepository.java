/*
 * Declares suspending storage operations for emitter events: counting them, adding one under a
 * batch-size bound, updating, deleting by id, clearing the sending flag and reading sending events
 * up to a limit. It also exposes a Flow of the not-sent count. Each suspending method returns
 * Object, which is either the result or the coroutine suspension marker.
 */
package ru.telvolin.analytics.sdk;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

public interface CommonEventsRepository {

    Object getCount(Continuation<? super Integer> $completion);

    Object addEvent(EmitterEvent event, int maxBatchSize, Continuation<? super kotlin.Unit> $completion);

    Object update(List<EmitterEvent> eventList, Continuation<? super kotlin.Unit> $completion);

    Object deleteEvents(ArrayList<Long> ids, Continuation<? super kotlin.Unit> $completion);

    Object resetStatusSending(Continuation<? super kotlin.Unit> $completion);

    Object getSendingEventsWithLimit(int limit, Continuation<? super List<EmitterEvent>> $completion);

    Flow<Integer> getNotSendEventsCountFlow();
}
