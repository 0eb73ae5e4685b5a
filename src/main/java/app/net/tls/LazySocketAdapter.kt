package app.net.tls

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/**
 * Call through to an adapter that is lazily created by the provided factory.
 *
 * Once found, this adapter is cached and not looked up again.
 */
internal class LazySocketAdapter(
    private val factory: SocketAdapterFactory,
) : SocketAdapter {
    /** Returns true if the factory matches the socket. */
    override fun isSupportedSocket(socket: SSLSocket): Boolean = factory.matchesSocket(socket)

    override fun getSelectedProtocol(socket: SSLSocket): String? =
        findSocketAdapter(socket)?.getSelectedProtocol(socket)

    /**
     * Always true; whether a given socket is handled is decided per socket through the factory.
     */
    override fun isSupported(): Boolean = true

    override fun configureTlsProtocols(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) {
        // If no delegate exists and the factory does not match, nothing is configured.
        findSocketAdapter(socket)?.configureTlsProtocols(socket, hostname, protocols)
    }

    /**
     * Synchronized so concurrent first calls create at most one delegate. Once set, the delegate
     * is reused for every later socket without asking the factory again.
     */
    @Synchronized
    private fun findSocketAdapter(socket: SSLSocket): SocketAdapter? {
        var socketAdapter = delegate

        if (socketAdapter == null && factory.matchesSocket(socket)) {
            socketAdapter = factory.create(socket)
            delegate = socketAdapter
        }

        return socketAdapter
    }

    private var delegate: SocketAdapter? = null

    /**
     * A factory which creates a [SocketAdapter] for the sockets it matches.
     */
    interface SocketAdapterFactory {

        /** Returns true if this factory can create a SocketAdapter to be used with the socket. */
        fun matchesSocket(sslSocket: SSLSocket): Boolean

        fun create(socket: SSLSocket): SocketAdapter
    }
}
