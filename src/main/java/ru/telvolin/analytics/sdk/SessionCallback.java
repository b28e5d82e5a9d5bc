package ru.telvolin.analytics.sdk;

public interface SessionCallback {
    /**
     * A suspending callback that takes nothing but its continuation.
     */
    Object invoke(SessionCallbackContinuation $completion);
}
