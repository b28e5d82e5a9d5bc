/*
 * Exposes a session identifier and its associated device ids state.
 */
package ru.telvolin.analytics.sdk;

public interface Session {
    String getId();

    DeviceIds getState();
}
