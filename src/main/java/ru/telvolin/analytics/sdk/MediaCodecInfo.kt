/*
 * Records a codec name together with the list of types it supports.
 */
package ru.telvolin.analytics.sdk

internal data class MediaCodecInfo(
    val name: String,
    val supportedTypes: List<String>,
)
