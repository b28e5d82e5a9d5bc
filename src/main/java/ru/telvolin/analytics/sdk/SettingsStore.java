/*
 * A suspend-style contract that yields Installation lists, String-keyed parameter and metric maps,
 * an InternalMeta for a key, a user agent string and a Fingerprint. getSettingsKey is its one
 * method that returns directly.
 */
package ru.telvolin.analytics.sdk;

import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.Continuation;

public interface SettingsStore {
    Object getInstallation(Continuation<? super List<Installation>> continuation);

    Object getEventParams(boolean isLimited, boolean isFull, Continuation<? super HashMap<String, Object>> continuation);

    Object getMeta(boolean isFallback, String key, Continuation<? super InternalMeta> continuation);

    Object getAppStartMetric(boolean isEnabled, Continuation<? super HashMap<String, Object>> continuation);

    Object getUserAgent(Continuation<? super String> continuation);

    Object getFingerPrintTest(Continuation<? super Fingerprint> continuation);

    String getSettingsKey();
}
