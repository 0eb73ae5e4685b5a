package app.net.tls

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/**
 * Access to some limited functionality controlling TLS session tickets and ALPN settings.
 */
internal interface SocketAdapter {
    /** Returns true if this adapter can handle the socket. */
    fun isSupportedSocket(socket: SSLSocket): Boolean

    /**
     * Returns the negotiated protocol, or null if no protocol was negotiated.
     */
    fun getSelectedProtocol(socket: SSLSocket): String?

    /** Returns true if this adapter's implementation is available. */
    fun isSupported(): Boolean

    /**
     * Configures the socket to offer the given protocols via ALPN when supported.
     */
    fun configureTlsProtocols(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    )
}
