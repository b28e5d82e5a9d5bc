/*
 * Gives access to a stream of values of type T as a Kotlin Flow.
 */
package ru.telvolin.analytics.sdk;

import kotlinx.coroutines.flow.Flow;

public interface FlowHolder<T> {
    Flow<T> stateFlow();
}
