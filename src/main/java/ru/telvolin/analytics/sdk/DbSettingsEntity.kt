/*
 * Plain data holder pairing a row id with an optional cookieMatchingId.
 */
package ru.telvolin.analytics.sdk

data class DbSettingsEntity(
    @JvmField val id: Long = 0,
    @JvmField val cookieMatchingId: String? = null
)
