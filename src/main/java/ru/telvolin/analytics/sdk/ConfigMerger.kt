/*
 * Combines a stored configuration with an incoming one. The new one is validated first, an
 * existing UUID flowId always wins over the incoming one, and numeric settings are then bounded:
 * both timeouts and the storage limit are passed to IntMath.clamp, while lifetime and
 * sendRetryTimeout are capped with minOf.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.logger.Logger

/**
 * Единый вход смержить две конфигурации.
 */
internal object ConfigMerger {
    fun mergeConfig(oldConfig: Configuration, newConfig: Configuration): Configuration {
        // Throws IllegalArgumentException before any merging when the new flowId is not a UUID;
        // every other check only logs.
        validateConfig(newConfig)
        // Compared before the flowId is preserved, so a config differing only in flowId still goes
        // on to be merged.
        if (oldConfig == newConfig) {
            Logger.v("MTSA_CONFIG", "Config not changed")
            return oldConfig
        }
        val mergedConfig = preserveFlowId(
            flowId = oldConfig.flowId,
            config = newConfig,
        )

        // Bounds 900 and 86400 are the same range validateConfig warns about.
        val backgroundTimeout = IntMath.clamp(60 * 15, 60 * 60 * 24, mergedConfig.backgroundTimeout)
        val activeTimeout = IntMath.clamp(60 * 15, 60 * 60 * 24, mergedConfig.activeTimeout)
        // Bounds 3000 and 20000, the range validateConfig warns about for the storage limit.
        val eventStorageLimit =
            IntMath.clamp(3000, 20000, mergedConfig.eventStorageLimit)
        val lifetimeMax = 60 * 60 * 24

        // Example: lifetime 100000 becomes 86400, and sendRetryTimeout 120 with a maximum of 60
        // becomes 60.
        return mergedConfig.copy(
            backgroundTimeout = backgroundTimeout,
            activeTimeout = activeTimeout,
            lifetime = minOf(mergedConfig.lifetime, lifetimeMax),
            eventStorageLimit = eventStorageLimit,
            sendRetryTimeout = minOf(mergedConfig.sendRetryTimeout, mergedConfig.sendRetryTimeoutMax),
        )
    }

    /**
     * Only the flowId rule fails the call; out-of-range values are logged and left for mergeConfig
     * to adjust.
     */
    fun validateConfig(config: Configuration) {
        require(config.flowId.isUuid()) { "FlowId is not initialized. Please pass a valid value" }
        if (config.backgroundTimeout !in (60 * 15)..(60 * 60 * 24)) {
            Logger.w("MTSA_CONFIG", "Fix background timeout:${config.backgroundTimeout}. Should be in:${(60 * 15)..(60 * 60 * 24)}")
        }
        if (config.activeTimeout !in (60 * 15)..(60 * 60 * 24)) {
            Logger.w("MTSA_CONFIG", "Fix active timeout:${config.activeTimeout}. Should be in:${(60 * 15)..(60 * 60 * 24)}")
        }
        if (config.lifetime > 60 * 60 * 24) {
            Logger.w("MTSA_CONFIG", "Fix max lifetime:${config.lifetime}. Can't be greater than:${60 * 60 * 24}")
        }
        if (config.sendRetryTimeout > config.sendRetryTimeoutMax) {
            Logger.w("MTSA_EMITTER", "Fix send-retry timeout:${config.sendRetryTimeout}. Can't be greater than:${config.sendRetryTimeoutMax}")
        }
        if (config.eventStorageLimit !in 3000..20000) {
            Logger.w("MTSA_EMITTER", "Fix event storage limit:${config.eventStorageLimit}. Should be in:${3000..20000}")
        }
    }

    fun preserveFlowId(flowId: String, config: Configuration): Configuration {
        // If the old flowId is not a valid UUID, the incoming one is adopted without a warning.
        return if (flowId.isUuid() && flowId != config.flowId) {
            Logger.w("MTSA_EMITTER", "Can't change existed flowId:${flowId} in runtime")
            config.copy(flowId = flowId)
        } else {
            config
        }
    }
}
