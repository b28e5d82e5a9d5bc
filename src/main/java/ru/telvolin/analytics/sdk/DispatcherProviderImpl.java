/*
 * Hands callers the shared IO dispatcher, a thread pool meant for blocking work such as disk and
 * database access.
 */
package ru.telvolin.analytics.sdk;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherProviderImpl implements DispatcherProvider {
    // Provides the IO dispatcher.
    @Override
    public final CoroutineDispatcher provideDispatcher() {
        return Dispatchers.getIO();
    }
}
