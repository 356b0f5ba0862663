/*
 * Finds a local address by scanning network interfaces in enumeration order and returning the
 * first match.
 */
package com.pk.shared.util

import java.net.NetworkInterface
import java.net.SocketException

@Throws(SocketException::class)
fun getIPAddress(): String? {
  NetworkInterface.getNetworkInterfaces().toList()
      .forEach { networkInterface ->
        networkInterface.inetAddresses.toList()
            .firstOrNull {
              // Textual IPv6 addresses contain colons, so only non-loopback IPv4 addresses pass.
              !it.isLoopbackAddress && (it.hostAddress.indexOf(':')) < 0
            }
            ?.let {
              return it.hostAddress
            }
      }
  return null
}
