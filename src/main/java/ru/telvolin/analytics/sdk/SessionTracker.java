/*
 * Tracks SessionData suspend-style, takes a Configuration2 listener, and can be started and
 * stopped.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;

public interface SessionTracker {
    Object track(SessionData event, Continuation<? super kotlin.Unit> continuation);

    void setListener(Configuration2 listener);

    void start();

    void stop();
}
