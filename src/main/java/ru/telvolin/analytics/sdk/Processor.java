package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;

public interface Processor {
    Object process(ProcessRequest request, Continuation processContinuation);
}
