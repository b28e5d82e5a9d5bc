/*
 * Suspend-style sender of session batches: sendBatch takes a list of records, and sendPending
 * completes with a list of them.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface BatchSender {
    Object sendBatch(List<SessionWithRemovedEvent> batches, Continuation<? super kotlin.Unit> continuation);

    Object sendPending(Continuation<? super List<SessionWithRemovedEvent>> continuation);
}
