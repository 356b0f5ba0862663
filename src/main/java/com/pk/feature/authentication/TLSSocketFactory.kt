/*
 * Wraps a default TLS SSLSocketFactory. Every createSocket overload asks the delegate for a socket
 * and passes it through tls() before returning it. Cipher-suite queries go straight to the
 * delegate, unchanged.
 */
package com.pk.feature.authentication

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * The platform's TLS sockets with only TLS 1.2 and 1.3 enabled.
 */
object TLSSocketFactory : SSLSocketFactory() {
    /**
     * init(null, null, null) uses the platform's default key managers, trust managers and random
     * source.
     */
    private val delegate: SSLSocketFactory =
        SSLContext.getInstance("TLS").apply { init(null, null, null) }.socketFactory

    /**
     * Keeps TLSv1.2 and TLSv1.3 from the socket's supported list, in the list's own order. A
     * non-SSL socket is returned untouched, and a platform that offers neither protocol leaves the
     * socket with an empty protocol list.
     */
    private fun Socket.tls(): Socket = apply {
        (this as? SSLSocket)?.let { socket ->
            socket.enabledProtocols = socket.supportedProtocols.filter { it == "TLSv1.2" || it == "TLSv1.3" }.toTypedArray()
        }
    }

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket =
        delegate.createSocket(s, host, port, autoClose).tls()

    override fun createSocket(host: String, port: Int): Socket = delegate.createSocket(host, port).tls()

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket =
        delegate.createSocket(host, port, localHost, localPort).tls()

    override fun createSocket(host: InetAddress, port: Int): Socket = delegate.createSocket(host, port).tls()

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket =
        delegate.createSocket(address, port, localAddress, localPort).tls()
}
