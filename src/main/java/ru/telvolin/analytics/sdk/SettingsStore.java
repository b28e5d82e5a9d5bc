package ru.telvolin.analytics.sdk;

public interface SettingsStore {
    Object fetchSettings(Db.d_2 continuation);

    /**
     * Sets two enabled flags in one call rather than two separate writes.
     */
    Object setEnabledPair(boolean enabled1, boolean enabled2, Db.d_2 continuation);

    Object setEnabledFor(boolean enabled, String key, Db.d_2 continuation);

    Object setEnabled(boolean enabled, Db.d_2 continuation);

    Object clearSettings(Db.d_2 continuation);

    Object fetchCount(Db.d_2 continuation);

    String getSettingsKey();
}
