package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;

public interface SettingsStore {
    Object fetchSettings(Continuation continuation);

    /**
     * Sets two enabled flags in one call rather than two separate writes.
     */
    Object setEnabledPair(boolean enabled1, boolean enabled2, Continuation continuation);

    Object setEnabledFor(boolean enabled, String key, Continuation continuation);

    Object setEnabled(boolean enabled, Continuation continuation);

    Object clearSettings(Continuation continuation);

    Object fetchCount(Continuation continuation);

    String getSettingsKey();
}
