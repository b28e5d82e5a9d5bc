/*
 * Declares a single source of the coroutine dispatcher to run work on.
 */
package ru.telvolin.analytics.sdk;

import kotlinx.coroutines.CoroutineDispatcher;

public interface DispatcherProvider {
    CoroutineDispatcher provideDispatcher();
}
