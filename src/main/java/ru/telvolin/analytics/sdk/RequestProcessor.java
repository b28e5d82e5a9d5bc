package ru.telvolin.analytics.sdk;

/**
 * A single suspending operation that takes a concrete continuation type instead of a generic one.
 */
public interface RequestProcessor {

    /**
     * Suspending call driven by the given continuation.
     *
     * @param continuation the continuation of the calling coroutine
     * @return the result, or the suspension marker
     */
    Object process(kotlin.coroutines.Continuation<? super String> continuation);
}
