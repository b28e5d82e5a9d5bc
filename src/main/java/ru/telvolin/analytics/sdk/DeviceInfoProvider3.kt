/*
 * Exposes device identifiers and one collected device value, building the heavy collectors lazily
 * on first use so that construction stays cheap.
 */
package ru.telvolin.analytics.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaCodecList

@SuppressLint("VisibleForTests")
internal class DeviceInfoProvider3(
    private val appContext: Context,
    private val systemManagerWrapper: DeviceServices
) : Session {

    /**
     * Built once on the first getState call; later calls reuse the same repository.
     */
    private val cacheStore: Lazy<DeviceInfoProvider> = lazy {
        DeviceIdsRepository(
            GsfAndroidIdProvider(
                appContext
            ),
            LocalIdProvider(),
            DeviceIdProvider(appContext)
        )
    }

    /**
     * Built once on the first getId call from nine readers; later calls reuse it.
     */
    private val sdkInfoStore: Lazy<ValueProvider> = lazy {
        DeviceInfoCollector(
            BatteryInfoReader(appContext),
            MediaCodecInfoReader(MediaCodecList(1)),
            FingerprintProvider(androidx.core.hardware.fingerprint.FingerprintManagerCompat.from(appContext)),
            DeviceInfoImpl(),
            PackageInfoReader(appContext),
            DeviceInfoProvider4(appContext),
            SystemSecurityInfo(systemManagerWrapper),
            SystemSettingsProvider(appContext),
            SystemSettingsReader(appContext)
        )
    }

    override fun getId(): String {
        return sdkInfoStore.value.getValue()
    }

    override fun getState(): DeviceIds {
        return cacheStore.value.run {
            // A missing id becomes an empty string, so the returned DeviceIds holds no null.
            DeviceIds(sdkVersion ?: "", deviceId ?: "", appId ?: "", osVersion ?: "")
        }
    }
}
