/*
 * Declares storage for auto-collected emitter events as Kotlin suspend functions: each takes a
 * Continuation and returns Object, as Kotlin's compiled form requires. A Flow gives the count of
 * events not yet sent.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;

/// Repository for work with autoData
public interface AutoDataRepository {

    Flow<Integer> getNotSendEventsCountFlow();

    Object getCount(Continuation<? super Integer> continuation);

    Object update(List<EmitterEvent> list, Continuation<? super kotlin.Unit> continuation);

    Object getSendingEvents(Continuation<? super List<EmitterEvent>> continuation);

    Object addEvent(EmitterEvent event, int limit, Continuation<? super kotlin.Unit> continuation);

    Object resetStatusSending(Continuation<? super kotlin.Unit> continuation);

    Object deleteSentEvents(ArrayList<Long> ids, Continuation<? super kotlin.Unit> continuation);
}
