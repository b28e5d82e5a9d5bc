/*
 * Three suspend-style fetches, each completing with an Installation.
 */
package ru.telvolin.analytics.sdk;

public interface StepSource {
    Object fetchFirst(kotlin.coroutines.Continuation<? super Installation> continuation);

    Object fetchSecond(kotlin.coroutines.Continuation<? super Installation> continuation);

    Object fetchThird(kotlin.coroutines.Continuation<? super Installation> continuation);
}
