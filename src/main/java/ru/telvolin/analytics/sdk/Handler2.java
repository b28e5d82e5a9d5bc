/*
 * Suspend-style callback that produces a list of cached crash records.
 */
package ru.telvolin.analytics.sdk;

public interface Handler2 {
    Object handle(kotlin.coroutines.Continuation<? super java.util.List<CachedCrash>> continuation);
}
