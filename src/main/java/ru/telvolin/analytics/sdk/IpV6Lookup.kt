/*
 * Scans the device's network interfaces and returns the first non-loopback IPv6 address as text,
 * with any zone suffix removed. It returns null when no such address exists or when the scan
 * throws.
 */
package ru.telvolin.analytics.sdk

import java.net.Inet6Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Enumeration
import ru.telvolin.analytics.sdk.logger.Logger

internal suspend fun getIpV6(): String? {
    try {
        val interfaces: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
        while (interfaces.hasMoreElements()) {
            val intf: NetworkInterface = interfaces.nextElement()
            val addrs: Enumeration<InetAddress> = intf.inetAddresses
            while (addrs.hasMoreElements()) {
                val addr: InetAddress = addrs.nextElement()
                if (!addr.isLoopbackAddress) {
                    if (addr is Inet6Address) {
                        val sAddr = addr.hostAddress
                        // A null host address ends the whole search with null; later addresses are
                        // not tried.
                        sAddr ?: return null
                        // Strip the zone index ("%iface") from the address
                        for (i in sAddr.indices) {
                            if (sAddr[i] == '%') {
                                // For example, "fe80::1%wlan0" yields "fe80::1".
                                return sAddr.substring(0, i)
                            }
                        }
                        return sAddr
                    }
                }
            }
        }
    } catch (ex: Exception) {
        // The failure is only logged at verbose level, and the function then returns null.
        Logger.v("MTSA_AUTO_DATA", "Get IpV6 error:$ex")
    }
    return null
}
