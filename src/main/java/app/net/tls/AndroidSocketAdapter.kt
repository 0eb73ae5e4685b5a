/*
 * Drives TLS setup through the Android SSLSockets API. It turns on session tickets and writes the
 * ALPN list into the socket's SSL parameters, and it reads back the negotiated protocol.
 */
package app.net.tls

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform

/**
 * Socket adapter that uses the Android [SSLSockets] API for session tickets and ALPN.
 */
@SuppressLint("NewApi")
internal class AndroidSocketAdapter : SocketAdapter {

    override fun isSupportedSocket(socket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(socket)
    }

    @SuppressLint("NewApi")
    override fun getSelectedProtocol(socket: SSLSocket): String? {
        // A null or empty negotiated protocol becomes null, so callers only ever see a real
        // protocol name.
        return socket.applicationProtocol.takeIf { it != null && it.isNotEmpty() }
    }

    override fun isSupported(): Boolean {
        return Platform.c()
    }

    @SuppressLint("NewApi")
    override fun configureTlsProtocols(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        try {
            // Enable session tickets.
            SSLSockets.setUseSessionTickets(socket, true)

            // Enable ALPN.
            val parameters = socket.sslParameters
            // The edited parameters only take effect once they are written back to the socket
            // below.
            parameters.applicationProtocols =
                Platform.alpnProtocolNames(protocols).toTypedArray()
            socket.sslParameters = parameters
        } catch (iae: IllegalArgumentException) {
            // The platform's IllegalArgumentException is wrapped in IOException, so callers only
            // have to handle IOException here.
            throw IOException("Android internal error", iae)
        }
    }
}
