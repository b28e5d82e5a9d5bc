/*
 * Two suspend-style send calls, each completing with an Installation.
 */
package ru.telvolin.analytics.sdk;

public interface EventSink {
    Object sendEvent(kotlin.coroutines.Continuation<? super Installation> continuation);

    Object sendEvents(kotlin.coroutines.Continuation<? super Installation> continuation);
}
