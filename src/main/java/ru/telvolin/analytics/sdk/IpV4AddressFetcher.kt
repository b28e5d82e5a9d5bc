/*
 * Finds the first non-loopback IPv4 address by walking network interfaces and their addresses in
 * enumeration order. It returns that address as text, or null if there is none or the lookup
 * throws.
 */
package ru.telvolin.analytics.sdk

import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Enumeration
import ru.telvolin.analytics.sdk.logger.Logger

internal class IpV4AddressFetcher {

    fun fetchIpV4(): String? {
        try {
            val en: Enumeration<*> = NetworkInterface.getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val networkInterface: NetworkInterface = en.nextElement() as NetworkInterface
                val enumIpAddr = networkInterface.inetAddresses
                while (enumIpAddr.hasMoreElements()) {
                    val inetAddress: InetAddress = enumIpAddr.nextElement()
                    if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                        return inetAddress.hostAddress
                    }
                }
            }
        } catch (error: Exception) {
            Logger.v("MTSA_AUTO_DATA", "Get IpV4 error:$error")
        }
        return null
    }
}
