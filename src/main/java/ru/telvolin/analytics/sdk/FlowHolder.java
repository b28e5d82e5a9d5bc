package ru.telvolin.analytics.sdk;

public interface FlowHolder {
    /**
     * Exposes one observable state stream that callers subscribe to.
     */
    bc.i stateFlow();
}
