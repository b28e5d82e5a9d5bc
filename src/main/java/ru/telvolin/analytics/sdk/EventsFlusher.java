/*
 * Two suspending flush calls: one yields a list of SessionWithRemovedEvent, the other takes such a
 * list.
 */
package ru.telvolin.analytics.sdk;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface EventsFlusher {
    Object flush(Continuation<? super List<SessionWithRemovedEvent>> $completion);

    Object flush(List<SessionWithRemovedEvent> list, Continuation<? super kotlin.Unit> $completion);
}
