/*
 * Works with Conscrypt sockets through the static Conscrypt API. Every operation first checks
 * Conscrypt.isConscrypt, so sockets from other providers are left alone and report no protocol. A
 * companion factory lets LazySocketAdapter build this adapter once a socket matches.
 */
package app.net.tls

import Yc.d_2
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform

import org.conscrypt.Conscrypt

internal class ConscryptSocketAdapter : SocketAdapter {
    override fun isSupportedSocket(socket: SSLSocket): Boolean = Conscrypt.isConscrypt(socket)

    override fun getSelectedProtocol(socket: SSLSocket): String? =
        if (isSupportedSocket(socket)) {
            Conscrypt.getApplicationProtocol(socket)
        } else {
            null
        }

    override fun isSupported(): Boolean = d_2.d

    override fun configureTlsProtocols(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) {
        // Session tickets and ALPN are set only on Conscrypt sockets; any other socket is left
        // unchanged.
        if (isSupportedSocket(socket)) {
            Conscrypt.setUseSessionTickets(socket, true)
            Conscrypt.setApplicationProtocols(
                socket,
                Platform.alpnProtocolNames(protocols).toTypedArray(),
            )
        }
    }

    companion object {
        val factory: LazySocketAdapter.SocketAdapterFactory = ConscryptSocketAdapterFactory()
    }

    private class ConscryptSocketAdapterFactory : LazySocketAdapter.SocketAdapterFactory {
        /**
         * Because the check short-circuits, isConscrypt runs only when d_2.b() returns true.
         */
        override fun matchesSocket(sslSocket: SSLSocket): Boolean =
            d_2.b() && Conscrypt.isConscrypt(sslSocket)

        override fun create(socket: SSLSocket): SocketAdapter = ConscryptSocketAdapter()
    }
}
