/*
 * Contract for gathering app and device details. Methods that take a Continuation are suspend
 * calls that return a value or the suspension marker; the rest return directly. Results include
 * strings, Installation lists, NetworkData, a Fingerprint, PackageInfo, float readings and boxed
 * Boolean flags. clearFingerprint is the one method with no result.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;

import android.content.pm.PackageInfo;
import java.util.List;

/** @noinspection KotlinInternalInJava*/
public interface DeviceInfoProvider2 {
    Object sendEvent(Continuation<? super String> continuation);

    Object sendScreen(Continuation<? super List<Installation>> continuation);

    Object sendCrash(Continuation<? super String> continuation);

    Object sendNetwork(Continuation<? super NetworkData> continuation);

    Object sendRequest(Continuation<? super String> continuation);

    Object sendSettings(Continuation<? super String> continuation);

    String getSdkVersion();

    PackageInfo getPackageInfo();

    long getInstallTime();

    String getAppId();

    Integer fetchDeviceId();

    String fetchAdvertisingId();

    /**
     * The return type is a boxed Boolean, so null is a possible result, and unboxing it without a
     * check would throw NullPointerException.
     */
    Boolean fetchLocale();

    String fetchTimezone();

    Boolean fetchScreenSize();

    String getOsVersion();

    String fetchNetworkType();

    float fetchBatteryLevel();

    Boolean isRooted();

    String getCarrierName();

    OperatorData fetchMemoryInfo();

    String fetchStorageInfo();

    String getDeviceModel();

    float fetchSensorData();

    boolean isEmulator();

    Object fetchSignature(Continuation<? super String> continuation);

    Object fetchInstallerId(Continuation<? super String> continuation);

    Object fetchPackageName(Continuation<? super Fingerprint> continuation);

    Object fetchSignatureNull(Continuation<? super String> continuation);

    void clearFingerprint();
}
