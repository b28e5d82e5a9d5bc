package ru.telvolin.analytics.sdk;

import Coroutines.Continuation;

public interface FlagCallback {
    Object invoke(boolean flag, Continuation continuation);
}
