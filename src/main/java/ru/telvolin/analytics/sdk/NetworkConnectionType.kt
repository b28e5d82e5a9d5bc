/*
 * Sealed, with only object cases, so a when over it can be exhaustive without an else branch.
 */
package ru.telvolin.analytics.sdk

/** The device's network as the connectivity callbacks report it. */
sealed class NetworkConnectionType {
    object Wifi : NetworkConnectionType()
    object Cellular : NetworkConnectionType()
    object Other : NetworkConnectionType()
    object None : NetworkConnectionType()
    object Unknown : NetworkConnectionType()
}
