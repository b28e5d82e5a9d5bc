/*
 * Read-only app, device and OS identity fields, plus string tags.
 */
package ru.telvolin.analytics.sdk;

import java.util.List;

public interface SessionInfo {
    String getAppId();

    String getAppVersion();

    String getDeviceId();

    String getOsVersion();

    List<String> getTags();
}
