/*
 * Fetches install-referrer data from either the Huawei or the Google Play referrer service and
 * maps it to InstallationInfo. sendEvent uses the Huawei client and sendEvents the Google client.
 * Each suspends until the listener it registers resumes the continuation. Each resumes with null
 * itself if building or connecting throws. The listeners are given this instance, which exposes
 * the two mappers that turn store-specific details into one model. Fields that a store's mapping
 * does not fill are set to empty strings.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails
import com.huawei.hms.ads.installreferrer.api.InstallReferrerClient as HuaweiInstallReferrerClient
import com.huawei.hms.ads.installreferrer.api.ReferrerDetails as HuaweiReferrerDetails
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class InstallReferrerSourceImpl(private val context: Context) : EventSink {
    override suspend fun sendEvent(): InstallationInfo? = suspendCancellableCoroutine<InstallationInfo?> { continuation ->
        try {
            // Any Throwable from building the client or starting the connection is logged and
            // turned into a null result. Otherwise nothing here resumes the continuation, and that
            // is left to the listener.
            val client = HuaweiInstallReferrerClient.newBuilder(context).build()
            client.startConnection(HuaweiReferrerListener(client, this, continuation))
        } catch (e: Throwable) {
            InstallReferrerLog.log("build client error", null)
            continuation.resume(null)
        }
    }

    override suspend fun sendEvents(): InstallationInfo? = suspendCancellableCoroutine<InstallationInfo?> { continuation ->
        try {
            val client = InstallReferrerClient.newBuilder(context).build()
            client.startConnection(GoogleReferrerListener(client, this, continuation))
        } catch (e: Throwable) {
            InstallReferrerLog.log("build client error", null)
            continuation.resume(null)
        }
    }

    /**
     * Конвертирует [ReferrerDetails] из GP SDK в репрезентативный класс [InstallationInfo]
     * @param details данные по referrer, полученные от Google Play.
     * @return [InstallationInfo] модель с данными реферера.
     */
    fun toGoogleReferrer(details: ReferrerDetails?): InstallationInfo? {
        // Timestamps are Long values written as decimal strings, so 0 becomes "0", and the instant
        // flag becomes "true" or "false". A null details gives null rather than an empty model.
        return details?.run {
            InstallationInfo(
                store = AppStore.GOOGLE,
                installReferrer = installReferrer.orEmpty(),
                refClickTsSec = referrerClickTimestampSeconds.toString(),
                refClickTsServerSec = referrerClickTimestampServerSeconds.toString(),
                installBeginTsSec = installBeginTimestampSeconds.toString(),
                installBeginTsServerSec = installBeginTimestampServerSeconds.toString(),
                installVersion = installVersion.orEmpty(),
                googlePlayInstant = googlePlayInstantParam.toString(),
                hmsGrsCountryCode = "",
            )
        }
    }

    /**
     * Конвертирует [HuaweiReferrerDetails] из Huawei SDK в репрезентативный класс [InstallationInfo]
     * @param details данные по referrer, полученные от Huawei.
     * @return [InstallationInfo] модель с данными реферера.
     */
    fun toHuaweiReferrer(details: HuaweiReferrerDetails?): InstallationInfo? {
        // This mapping leaves the server timestamps, install version and instant flag as empty
        // strings. It fills hmsGrsCountryCode, which the Google mapping leaves empty.
        return details?.run {
            InstallationInfo(
                store = AppStore.HUAWEI,
                installReferrer = installReferrer.orEmpty(),
                refClickTsSec = referrerClickTimestampSeconds.toString(),
                refClickTsServerSec = "",
                installBeginTsSec = installBeginTimestampSeconds.toString(),
                installBeginTsServerSec = "",
                installVersion = "",
                googlePlayInstant = "",
                hmsGrsCountryCode = grsCountryCode.orEmpty(),
            )
        }
    }
}
