package ru.telvolin.analytics.sdk;

import coroutinecore.CoroutineDispatcher;
import coroutinecore.Dispatchers;
import scheduling.DefaultIoScheduler;
import scheduling.DefaultScheduler;

/**
 * Every call returns the same shared IO scheduler instance.
 */
public final class DispatcherProviderImpl implements DispatcherProvider {
    // Provides the IO dispatcher.
    @Override
    public final CoroutineDispatcher provideDispatcher() {
        DefaultScheduler defaultDispatcher = Dispatchers.Default;
        return DefaultIoScheduler.INSTANCE;
    }
}
