/*
 * Matches sockets whose class is in the com.google.android.gms.org.conscrypt package. For those,
 * it builds an OpenSslSocketAdapter around the OpenSSLSocketImpl class found among the socket's
 * superclasses.
 */
package app.net.tls

import javax.net.ssl.SSLSocket

internal class GmsSocketAdapterFactory : LazySocketAdapter.SocketAdapterFactory {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean =
        sslSocket.javaClass.name.startsWith("com.google.android.gms.org.conscrypt.")

    override fun create(socket: SSLSocket): SocketAdapter {
        // Walk up the class hierarchy until OpenSSLSocketImpl is found.
        var possibleClass: Class<*> = socket.javaClass

        // Matching uses the simple name, so any class named OpenSSLSocketImpl ends the walk;
        // running out of superclasses throws AssertionError.
        while (possibleClass.simpleName != "OpenSSLSocketImpl") {
            possibleClass =
                possibleClass.superclass
                    ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type ${socket.javaClass}")
        }

        return OpenSslSocketAdapter(possibleClass)
    }
}
