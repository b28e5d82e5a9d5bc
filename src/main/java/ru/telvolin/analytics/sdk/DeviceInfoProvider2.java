package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;

import android.content.pm.PackageInfo;

/** @noinspection KotlinInternalInJava*/
public interface DeviceInfoProvider2 {

    Object sendScreen(ScreenEvent screenEvent);

    PackageInfo getPackageInfo2();

    /**
     * Methods that take a continuation suspend and return either their result or the suspension
     * marker. The others return at once.
     */
    Object fetchSettings(Continuation continuation);

    Object sendEvent(AnalyticsEvent analyticsEvent);

    String getAppId();

    Object sendRequest(Continuation updateOaidContinuation);

    Object sendCrash(CrashEvent crashEvent);

    Object fetchScreenSize();

    Object sendUser(Continuation updateIpV6Continuation);

    void clearCache();

    Object sendNetwork(Continuation updateNetworkContinuation);

    Object sendSettings(Continuation updateFingerprintContinuation);

    Object fetchPackageName(Continuation continuation);

    Object fetchTimezone();

    /**
     * Boxed return, so callers must also handle null as well as true and false.
     */
    Boolean isEmulator();

    /**
     * Boxed as well, so null is a possible return.
     */
    Long getInstallTime();

    String getCarrierName();

    String getDeviceModel();

    Object fetchLocale();

    Object fetchSignature(Continuation continuation);

    Object fetchMemoryInfo();

    Object fetchNetworkType();

    String getSdkVersion();

    Object fetchStorageInfo();

    Object fetchDeviceId();

    String getOsVersion();

    Object fetchSensorData();

    Object fetchAdvertisingId();

    Object fetchBatteryLevel();

    Boolean isRooted();
}
