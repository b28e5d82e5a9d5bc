package ru.telvolin.analytics.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaCodecList
import platform.PlatformInfo

@SuppressLint("VisibleForTests")
internal class DeviceInfoProvider3(
    private val appContext: Context,
    private val systemManagerWrapper: SystemServiceWrapper
) : Session {

    /**
     * Built on the first getState call; Kotlin's default lazy is synchronized, so concurrent
     * callers share one repository.
     */
    private val cacheStore: Lazy<DeviceIdsSource> = lazy {
        DeviceIdsRepository(
            GsfAndroidIdProvider(
                appContext
            ),
            LocalIdProvider(),
            DeviceIdProvider(appContext)
        )
    }

    /**
     * Built on the first getId call; 1 is MediaCodecList.ALL_CODECS, so every codec is listed.
     */
    private val sdkInfoStore: Lazy<DeviceInfoSource> = lazy {
        DeviceInfoCollector(
            AppInfoReader(appContext),
            MediaCodecInfoReader(MediaCodecList(1)),
            PlatformInfoReader(PlatformInfo()),
            BuildInfoReader(),
            DisplayInfoReader(appContext),
            LocaleInfoReader(appContext),
            ServiceInfoReader(systemManagerWrapper),
            StorageInfoReader(appContext),
            SystemSettingsReader(appContext)
        )
    }

    override fun getId(): String {
        return sdkInfoStore.value.getValue()
    }

    override fun getState(): DeviceIds {
        return cacheStore.value.run {
            // Each null id becomes an empty string, so callers never get null fields.
            DeviceIds(sdkVersion ?: "", deviceId ?: "", appId ?: "", osVersion ?: "")
        }
    }
}
