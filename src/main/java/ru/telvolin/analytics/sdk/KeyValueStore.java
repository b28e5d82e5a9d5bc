package ru.telvolin.analytics.sdk;

public interface KeyValueStore {
    boolean isEnabled();

    String getString(String key, String defaultValue);

    /**
     * The boolean result reports whether the value was stored.
     */
    boolean putString(String key, String value);
}
