/*
 * Holds an AppStartMetric state that can be read and reset.
 */
package ru.telvolin.analytics.sdk;

public interface StateHolder {
    AppStartMetric getState();

    void reset();
}
