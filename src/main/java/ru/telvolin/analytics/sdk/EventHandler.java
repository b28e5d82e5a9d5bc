/*
 * Suspending step that takes an InternalEvent and yields an InternalEvent.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;

public interface EventHandler {
    Object enrich(InternalEvent event, Continuation<? super InternalEvent> $completion);
}
