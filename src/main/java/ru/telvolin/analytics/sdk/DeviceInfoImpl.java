/*
 * Reads the Android SDK level, the release name and the JVM os.version property for DeviceInfo3,
 * each inside its own try block. A thrown error is captured as a Kotlin Result failure and then
 * turned into an empty string, so callers get a String, not an exception.
 */
package ru.telvolin.analytics.sdk;

import android.os.Build;

import kotlin.ResultKt;
import kotlin.Result;

public final class DeviceInfoImpl implements DeviceInfo3 {
    @Override
    public final String sdkVersion() {
        Object objSafelyOrNull;
        try {
            objSafelyOrNull = String.valueOf(Build.VERSION.SDK_INT);
        } catch (Throwable e) {
            objSafelyOrNull = ResultKt.createFailure(e);
        }
        return (String) (!(objSafelyOrNull instanceof Result.Failure) ? objSafelyOrNull : "");
    }

    @Override
    public final String release() {
        Object objSafelyOrNull;
        try {
            objSafelyOrNull = Build.VERSION.RELEASE;
        } catch (Throwable e) {
            objSafelyOrNull = ResultKt.createFailure(e);
        }
        return (String) (!(objSafelyOrNull instanceof Result.Failure) ? objSafelyOrNull : "");
    }

    @Override
    public final String osVersion() {
        Object property;
        try {
            // A missing os.version property also becomes an empty string.
            property = System.getProperty("os.version");
            if (property == null) {
                property = "";
            }
        } catch (Throwable e) {
            property = ResultKt.createFailure(e);
        }
        return (String) (!(property instanceof Result.Failure) ? property : "");
    }
}
