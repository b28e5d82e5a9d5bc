/*
 * Suspend-style writers completing with a String and with DeviceIds respectively.
 */
package ru.telvolin.analytics.sdk;

public interface EventWriter {
    Object writeEvent(kotlin.coroutines.Continuation<? super String> continuation);

    Object writeSession(kotlin.coroutines.Continuation<? super DeviceIds> session);
}
