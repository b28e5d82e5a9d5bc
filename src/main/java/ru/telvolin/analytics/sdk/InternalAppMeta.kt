package ru.telvolin.analytics.sdk

/**
 * SDK module inner model
 */
data class InternalAppMeta(
    val fingerprintApp: String = "",
    var attempt: Int = 0,
    val interactionType: String = "",
    val connectionType: String = "",
    val appCity: String = "",
    val countryIso: String = "",
    val operatorName: String = "",
    val deviceIpv6: String = "",
    val mcc: Int = 0,
    val mnc: Int = 0,
    var mcCacheLimit: Int = 0,
    var maxMc: Int = 0,
    val authState: String = "",
    val deviceIpv4: String = "",
    val launchId: Long = 0L
)
