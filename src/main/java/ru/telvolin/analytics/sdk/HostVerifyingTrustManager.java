/*
 * An X509 trust manager that can also be asked to verify a given host name.
 */
package ru.telvolin.analytics.sdk;

import android.annotation.SuppressLint;

import javax.net.ssl.X509TrustManager;

@SuppressLint("CustomX509TrustManager")
public interface HostVerifyingTrustManager extends X509TrustManager {
    void verifyHost(String host);
}
