/*
 * Exposes a model string, a list of string key-value tags and an enabled flag.
 */
package ru.telvolin.analytics.sdk;

import java.util.List;

public interface DeviceInfo4 {
    String getModel();

    List<kotlin.Pair<String, String>> getTags();

    boolean isEnabled();
}
