/*
 * Holds app start timings in milliseconds, a flag telling whether the start time was a fallback,
 * and a start-type label.
 */
package ru.telvolin.analytics.sdk

data class AppStartMetric(
    val startUptimeMs: Long? = null,
    val cpStartUptimeMs: Long? = null,
    val sdkStartUptimeMs: Long? = null,
    val firstFrameUptimeMs: Long? = null,

    val firstDrawStartUptimeMs: Long? = null,
    val firstDrawEndUptimeMs: Long? = null,

    val isFallbackStartTimeUsed: Boolean? = null,
    val appStartType: String? = null
)
