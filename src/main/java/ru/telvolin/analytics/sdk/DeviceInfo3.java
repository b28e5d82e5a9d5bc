/*
 * Declares three string getters for OS, release and SDK version details.
 */
package ru.telvolin.analytics.sdk;

public interface DeviceInfo3 {
    String osVersion();
    String release();

    String sdkVersion();
}
