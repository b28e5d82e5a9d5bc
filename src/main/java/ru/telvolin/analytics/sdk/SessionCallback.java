/*
 * Supplies a String through one suspending getAppSetId call.
 */
package ru.telvolin.analytics.sdk;

public interface SessionCallback {
    Object getAppSetId(kotlin.coroutines.Continuation<? super String> $completion);
}
