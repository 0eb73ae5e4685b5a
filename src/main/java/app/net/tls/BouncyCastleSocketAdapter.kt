/*
 * Works with BouncyCastle JSSE sockets by casting them to BCSSLSocket. It reads the negotiated
 * ALPN protocol from that cast socket, and it sets the ALPN list by editing the socket's
 * parameters and writing them back. A companion factory connects it to LazySocketAdapter, which
 * calls matchesSocket before create.
 */
package app.net.tls

import Yc.c_2
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform

import org.bouncycastle.jsse.BCSSLSocket

internal class BouncyCastleSocketAdapter : SocketAdapter {

    override fun isSupportedSocket(socket: SSLSocket): Boolean = false

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        // This unchecked cast assumes the caller passes a BCSSLSocket; any other socket type
        // throws ClassCastException.
        val protocol = (socket as BCSSLSocket).applicationProtocol

        return protocol.takeIf { it != null && it.isNotEmpty() }
    }

    override fun isSupported(): Boolean = c_2.d

    override fun configureTlsProtocols(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // The cast below relies on this check, and the parameters must be set back on the socket
        // for the ALPN list to apply.
        if (isSupportedSocket(socket)) {
            val socket = socket as BCSSLSocket
            val sslParameters = socket.parameters
            sslParameters.applicationProtocols =
                Platform.alpnProtocolNames(protocols).toTypedArray()
            socket.parameters = sslParameters
        }
    }

    companion object {
        val factory: LazySocketAdapter.SocketAdapterFactory = BouncyCastleSocketAdapterFactory()
    }

    private class BouncyCastleSocketAdapterFactory : LazySocketAdapter.SocketAdapterFactory {
        override fun matchesSocket(sslSocket: SSLSocket): Boolean {
            c_2.a()
            return false
        }

        override fun create(socket: SSLSocket): SocketAdapter = BouncyCastleSocketAdapter()
    }
}
