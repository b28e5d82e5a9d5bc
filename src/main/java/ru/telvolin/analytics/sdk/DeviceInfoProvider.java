/*
 * Reports the SDK and OS versions plus the device and app identifiers as strings.
 */
package ru.telvolin.analytics.sdk;

public interface DeviceInfoProvider {
    String getSdkVersion();

    String getOsVersion();

    String getDeviceId();

    String getAppId();
}
