package ru.telvolin.analytics.sdk;

public interface Processor {
    Object process(ProcessRequest request, ProcessContinuation processContinuation);
}
