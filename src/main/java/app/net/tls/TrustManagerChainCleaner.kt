/*
 * Cleans a server certificate chain by passing it with the hostname to
 * X509TrustManagerExtensions.checkServerTrusted and returning the chain that call produces. A
 * validation failure becomes SSLPeerUnverifiedException. Equality and hashing use the identity of
 * the wrapped trust manager.
 */
package app.net.tls

import android.net.http.X509TrustManagerExtensions
import java.security.cert.CertificateException
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

internal class TrustManagerChainCleaner(
    private val trustManager: X509TrustManager,
    private val trustManagerExtensions: X509TrustManagerExtensions,
) : J2.c_2() {
    @Suppress("UNCHECKED_CAST")
    override fun L(
        hostname: String,
        chain: List<Certificate>,
    ): List<Certificate> =
        try {
            // The auth type is always RSA, and the unchecked cast assumes every entry is an
            // X509Certificate.
            trustManagerExtensions
                .checkServerTrusted(
                    (chain as List<X509Certificate>).toTypedArray(),
                    "RSA",
                    hostname,
                )
        } catch (ce: CertificateException) {
            // initCause keeps the CertificateException as the cause of the new exception.
            throw SSLPeerUnverifiedException(ce.message).apply { initCause(ce) }
        }

    override fun equals(other: Any?): Boolean =
        other is TrustManagerChainCleaner && other.trustManager === trustManager

    override fun hashCode(): Int = System.identityHashCode(trustManager)
}
