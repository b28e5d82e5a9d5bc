package ru.telvolin.analytics.sdk

import android.content.Context
import java.util.Locale
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class AutoDataRepositoryCacheImpl(
    private val autoDataStore: AutoDataStore,
    private val appInfoProvider: AppInfoProvider,
    private val installationInfoSource: InstallationInfoDataSource,
    private val timeProvider: TimeProvider,
    private val configStore: ConfigStore,
    private val context: Context,
    private val deviceInfoSource: DeviceInfoSource,
    private val appSetIdSource: AppSetIdDataSource,
    timeoutDeviceIdMillis: Int,
    timeoutAppSetIdMillis: Int,
    timeoutInstallationIdMillis: Int,
    timeoutAppIdMillis: Int,
    timeoutAppVersionMillis: Int,
    timeoutCarrierNameMillis: Int,
    timeoutOsVersionMillis: Int,
    timeoutAdvertisingIdMillis: Int,
    timeoutCpuInfoMillis: Int,
    timeoutFingerprintMillis: Int,
    timeoutScreenResolutionMillis: Int,
    timeoutScreenDensityMillis: Int,
    timeoutEnableFlagMillis: Int,
    timeoutInstallationsMillis: Int,
) : AutoDataRepository {

    private var cachedDeviceId = AutoDataCache<String?>(timeoutDeviceIdMillis)
    private var appSetIdCache = AutoDataCache<String?>(timeoutAppSetIdMillis)
    private var appInstallationIdCache = AutoDataCache<String?>(timeoutInstallationIdMillis)
    private var cachedAppId = AutoDataCache<String?>(timeoutAppIdMillis)
    private var appVersion = AutoDataCache<String?>(timeoutAppVersionMillis)
    private var cachedCarrierName = AutoDataCache<String?>(timeoutCarrierNameMillis)
    private var cachedOsVersion = AutoDataCache<String?>(timeoutOsVersionMillis)
    private var cachedAdvertisingId = AutoDataCache<String?>(timeoutAdvertisingIdMillis)
    private var cachedCpuInfo = AutoDataCache<String?>(timeoutCpuInfoMillis)
    private var cachedFingerprint = AutoDataCache<String?>(timeoutFingerprintMillis)
    private var cachedScreenResolution = AutoDataCache<String?>(timeoutScreenResolutionMillis)
    private var cachedScreenDensity = AutoDataCache<Float>(timeoutScreenDensityMillis)
    private var cachedEnabledFlag = AutoDataCache<Boolean>(timeoutEnableFlagMillis)
    private var cachedEntries = AutoDataCache<List<InstallationInfo>>(timeoutInstallationsMillis)
    private val cacheMutex = Mutex()
    private val refreshMutex = Mutex()
    private val dataMutex = Mutex()
    private val installationMutex = Mutex()

    override suspend fun getInstallation(): List<InstallationInfo> {
        // Callers are serialized, so concurrent calls never run updateInstallation in parallel
        // through this path.
        return installationMutex.withLock {
            getCache(cachedEntries, ::updateInstallation)
        }
    }

    override suspend fun getMeta(isFallback: Boolean, key: String): AutoDataResult {
        val locationInfo = appInfoProvider.getLocationProvider()
        // Random identifier in the range [10^18, Long.MAX_VALUE]
        val timestamp = (1_000_000_000_000_000_000L..Long.MAX_VALUE).random()

        // The fallback path returns before autoDataStore.clearCache() and sets only the timestamp.
        if (isFallback) {
            return AutoDataResult(timestamp = timestamp)
        }

        autoDataStore.clearCache()

        val dst = locationInfo?.countryCode.orEmpty()
        val taId = locationInfo?.locality.orEmpty()
        val location = "custom"
        val websId = getCachedFingerprint().orEmpty()
        val cty = getCachedNetwork().networkType
        val ipv6 = getCachedIpV6().orEmpty()
        val ipv4 = getCachedIpV4().orEmpty()
        val installTime = autoDataStore.getInstallTime().toLong()
        // Operator codes that are absent or not numeric become 0.
        val mcc = getCachedOperatorData()?.mcc?.toIntOrNull() ?: 0
        val mnc = getCachedOperatorData()?.mnc?.toIntOrNull() ?: 0
        val operatorName = getCachedOperatorData()?.name.orEmpty()

        return AutoDataResult(
            timestamp = timestamp,
            self = InternalAppMeta(
                websId,
                location,
                cty,
                taId,
                dst,
                operatorName,
                ipv6,
                mcc,
                mnc,
                key,
                ipv4,
                installTime,
                3074,
            ),
            su = getStaticData(),
            sign = getCachedAppSetId().orEmpty(),
            cs = Locale.getDefault().toString(),
            screenRes = getCachedScreenResolution().orEmpty(),
        )
    }

    override fun getSettingsKey(): String {
        // The checks run in order and the first true flag wins, so GOOGLE takes precedence when
        // several flags are set.
        return when {
            configStore.isGoogle() -> "GOOGLE"
            configStore.isHuawei() -> "HUAWEI"
            configStore.isAllServ() -> "ALLSERV"
            configStore.isNoServ() -> "NOSERV"
            else -> ""
        }
    }

    internal suspend fun <T> getCache(
        cache: AutoDataCache<T>,
        refresh: suspend () -> T,
        onRefresh: (suspend () -> Unit)? = null,
    ): T {
        // Refresh is never triggered when timeoutUpdate is -1, and otherwise only once now is
        // strictly past lastUpdated + timeoutUpdate. For example, with lastUpdated 1000 and
        // timeout 500, a call at 1500 returns the cached value and one at 1501 calls refresh.
        val shouldRefresh = cache.timeoutUpdate != -1 && timeProvider.now() > cache.lastUpdated + cache.timeoutUpdate
        val value = if (shouldRefresh) {
            refresh()
        } else {
            cache.value
        }
        // This runs on every call, whether or not refresh was called.
        onRefresh?.invoke()
        return value
    }

}
