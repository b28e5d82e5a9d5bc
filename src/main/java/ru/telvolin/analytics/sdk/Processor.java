/*
 * Suspend-style step that turns a location into an address result.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;

public interface Processor {
    Object process(LocationWrapper location, Continuation<? super AddressWrapper> processContinuation);
}
