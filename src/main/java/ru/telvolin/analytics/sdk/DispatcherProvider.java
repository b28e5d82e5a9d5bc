package ru.telvolin.analytics.sdk;

import coroutinecore.CoroutineDispatcher;

public interface DispatcherProvider {
    CoroutineDispatcher provideDispatcher();
}
