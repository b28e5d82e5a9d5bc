package ru.telvolin.analytics.sdk;

public interface EventHandler {
    /**
     * Handles one internal event and delivers the outcome through the given continuation.
     */
    Object handleEvent(InternalEvent event, HandleEventContinuation $completion);
}
