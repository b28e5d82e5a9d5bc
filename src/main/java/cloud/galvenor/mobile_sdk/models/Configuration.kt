package cloud.galvenor.mobile_sdk.models

/** The SDK's configuration as the app set it: its endpoint and domain. */
data class Configuration(val endpointId: String, val domain: String)
