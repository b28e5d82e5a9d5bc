/*
 * Turns ConnectivityManager callbacks for internet-capable networks into a cold Flow of connection
 * types. Each collection registers its own callback, which reports Wifi, Cellular or Other when
 * capabilities change and None once no tracked network remains. Unknown is emitted if permission
 * is missing or registration throws. The network set is a field shared by every collection and is
 * cleared when any collection ends, after which its callback is unregistered. distinctUntilChanged
 * drops repeats of the same type.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class NetworkConnectionDataSourceImpl(
    private val context: Context,
    private val smw: DeviceServices
) : FlowHolder<NetworkConnectionType> {
    /**
     * Networks that have reported capabilities; None is sent only when this is empty, so losing
     * Wifi while a cellular network is still tracked sends nothing.
     */
    private val connectedNetworks = HashSet<Network>()

    private val request = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()

    override fun stateFlow(): Flow<NetworkConnectionType> = connectionTypeFlow

    private val connectionTypeFlow: Flow<NetworkConnectionType> =
        callbackFlow<NetworkConnectionType> {
            val callback = (object : ConnectivityManager.NetworkCallback() {

                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    // onAvailable does nothing, so a network counts as connected only after its
                    // first capabilities report.
                    connectedNetworks.add(network)
                    // Wifi is tested first, so a network reporting both Wifi and cellular
                    // transports maps to Wifi.
                    val connectionType = when {
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->
                            NetworkConnectionType.Wifi

                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                            NetworkConnectionType.Cellular

                        else -> NetworkConnectionType.Other
                    }
                    // Callbacks cannot suspend, so trySend is used and its result ignored; a full
                    // buffer drops the value.
                    trySend(connectionType)
                }

                override fun onLost(network: Network) {
                    connectedNetworks.remove(network)
                    if (connectedNetworks.isEmpty()) {
                        trySend(NetworkConnectionType.None)
                    }
                }

                override fun onAvailable(network: Network) {
                    // Not used
                }

                override fun onUnavailable() {
                    if (connectedNetworks.isEmpty()) {
                        trySend(NetworkConnectionType.None)
                    }
                }
            })

            if (context.hasNetworkStatePermission()) {
                // If the service is not a ConnectivityManager, the as? cast yields null and
                // nothing is registered or sent.
                runCatching {
                    (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
                        ?.registerNetworkCallback(request, callback)
                }.onFailure {
                    trySend(NetworkConnectionType.Unknown)
                }
            } else {
                trySend(NetworkConnectionType.Unknown)
            }

            // Suspends until the collector cancels; unregister failures are swallowed.
            awaitClose {
                runCatching {
                    (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
                        ?.unregisterNetworkCallback(callback)
                }
                connectedNetworks.clear()
            }
        }.distinctUntilChanged()
}
