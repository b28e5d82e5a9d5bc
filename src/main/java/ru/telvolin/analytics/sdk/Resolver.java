/*
 * Suspend-style source that resolves a single string value asynchronously.
 */
package ru.telvolin.analytics.sdk;

public interface Resolver {
    Object resolve(kotlin.coroutines.Continuation<? super String> continuation);
}
