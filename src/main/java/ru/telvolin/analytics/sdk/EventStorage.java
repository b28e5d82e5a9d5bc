/*
 * Declares a suspending saveEvent for one InternalEvent, completing with Unit.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;

public interface EventStorage {
    Object saveEvent(InternalEvent eventPayload, Continuation<? super kotlin.Unit> continuation);
}
