/*
 * Holds a network type string, empty by default, and a nullable VPN flag defaulting to null.
 */
package ru.telvolin.analytics.sdk

data class NetworkData(
    val networkType: String = "",
    val isVpnEnabled: Boolean? = null,
)
