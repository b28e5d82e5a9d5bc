/*
 * Keeps the SDK's current Configuration and applies updates to it. Each updateConfig call, under a
 * Mutex, merges the incoming config into the stored one through ConfigMerger, rebuilds the extras
 * map from six of its fields, hands the logger delegate and level to Logger, then stores and emits
 * the result. getSession returns the stored value, and getConfigFlow exposes the same values as a
 * read-only StateFlow. getExtras returns the map until resetLastPublicConfigParameters clears it.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import ru.telvolin.analytics.sdk.logger.Logger

internal class ConfigProviderImpl : SessionSource {

    /**
     * Null before the first update and again after a reset.
     */
    private var parametersMap: Map<String, Any?>? = null
    private val mutex = Mutex()
    private val mutableConfigFlow = MutableStateFlow(Configuration())
    private val configFlow: StateFlow<Configuration> = mutableConfigFlow.asStateFlow()

    override fun getConfigFlow(): StateFlow<Configuration> = configFlow

    override fun getExtras(): Map<String, Any?>? = parametersMap

    /**
     * Starts as a default Configuration, which the first update merges into.
     */
    private var config: Configuration = Configuration()

    override fun getSession(): Configuration = config

    override suspend fun updateConfig(newConfig: Configuration) {
        Logger.d("MTSA_CONFIG", "Config update begin")
        // Serialises updates so that two callers never merge against the same old config and lose
        // one of the changes.
        mutex.lock()
        try {
            val mergedConfig: Configuration = ConfigMerger.mergeConfig(config, newConfig)

            Logger.v("MTSA_CONFIG", "Config for update:$mergedConfig")

            parametersMap = mergedConfig.toConfigMap()

            // A null delegate keeps whatever delegate Logger already has.
            mergedConfig.loggerDelegate?.let {
                Logger.setDelegate(it)
            }

            Logger.setLogLevel(mergedConfig.logLevel)

            config = mergedConfig
            mutableConfigFlow.emit(mergedConfig)

            Logger.d("MTSA_CONFIG", "Config update complete")
        } finally {
            mutex.unlock()
        }
    }

    override suspend fun resetLastPublicConfigParameters() {
        Logger.d("MTSA_CONFIG", "Reset last public config parameters")

        mutex.lock()
        try {
            parametersMap = null
        } finally {
            mutex.unlock()
        }
    }

    private companion object {

        private fun Configuration.toConfigMap(): HashMap<String, Any?> {
            return hashMapOf<String, Any?>(
                "networkTrafficEnabled" to networkTrafficEnabled,
                "crashReportingEnabled" to crashReportingEnabled,
                "appStartMetricEnabled" to appStartMetricEnabled,
                "eventStorageLimit" to eventStorageLimit,
                "activeTimeout" to activeTimeout,
                "backgroundTimeout" to backgroundTimeout,
            )
        }
    }
}
