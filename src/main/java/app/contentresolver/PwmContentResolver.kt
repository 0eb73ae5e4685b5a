/*
 * Guards a content query in three stages: it checks the signing certificates from
 * getPackageInfoCompat against an allow-list, then confirms that the URI's authority is served by
 * the expected provider package, and only then queries the ContentResolver on the I/O dispatcher.
 * Each failed stage returns a QueryError holding a ResolveResult at once, so later stages never
 * run. A successful query returns the open Cursor inside QuerySuccess.
 */
package app.contentresolver

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import app.cloudsync.InvalidPwmSignatures
import app.cloudsync.PwmSignatureCheck
import app.cloudsync.NoPackageSignatures
import app.cloudsync.ValidSignatures
import app.extensions.getPackageInfoCompat
import app.extensions.isTiramisuOrLater
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.security.MessageDigest

class PwmContentResolver(
    val resolver: ContentResolver,
    val context: Context,
    val packageManagerHolder: PackageManager,
    val ioDispatcher: CoroutineDispatcher,
) {

    sealed interface QueryResult {

        /**
         * The cursor is still open here and the caller owns it; extractCursor closes it after
         * reading.
         */
        data class QuerySuccess(val cursor: Cursor) : QueryResult {
            override fun toString(): String = "Success(cursor=$cursor)"
        }

        data class QueryError(val cause: ResolveResult) : QueryResult {
            override fun toString(): String = "Error(cause=$cause)"
        }
    }

    /**
     * Returns null only when the authority resolves to "com.dranenix.lpandroid". Otherwise returns
     * the error to report. Throws if the URI has no authority.
     */
    fun resolveProvider(
        uri: Uri,
    ): QueryResult.QueryError? = packageManagerHolder.resolveContentProvider(
        requireNotNull(uri.authority),
        0
    ).let { provider ->
        when (provider) {
            // The first let turns the lookup into a check value, and the second let turns that
            // value into an error or null.
            null -> NoProvider
            else -> when (val packageName = provider.packageName) {
                "com.dranenix.lpandroid" -> PwmProvider
                else -> InvalidPackageName(packageName)
            }
        }
    }.let { resolverCheck ->
        when (resolverCheck) {
            is NoProvider -> {
                QueryResult.QueryError(
                    ResolveResult.NotAvailable
                )
            }
            is InvalidPackageName -> {
                QueryResult.QueryError(
                    ResolveResult.PackageMismatch(resolverCheck.packageName)
                )
            }
            is PwmProvider -> null
            else -> throw NoWhenBranchMatchedException()
        }
    }

    suspend fun query(uri: Uri): QueryResult {
        // A null result is treated as the app not being installed and skips the signature
        // comparison.
        val packageInfo = context.packageManager.getPackageInfoCompat(
            PackageManager.GET_SIGNING_CERTIFICATES
        )
        val cloudSyncCheckResult = if (packageInfo != null) {
            // SHA-256 fingerprints of the installed app's signing certificates, as colon-separated hex
            val signatures = (packageInfo.signingInfo?.signingCertificateHistory?.toList() ?: emptyList())
                .mapNotNull { signature ->
                    runCatching {
                        // A fresh digest per certificate keeps the hashes independent, and any
                        // certificate whose hashing throws is dropped by mapNotNull instead of
                        // failing the whole check.
                        val digest = MessageDigest.getInstance("SHA-256")
                        digest.update(signature.toByteArray())
                        // Each byte becomes two uppercase hex digits, with negative bytes printed
                        // unsigned, so bytes 0x0A and 0xFF give "0A:FF". A 32-byte SHA-256 hash
                        // gives 95 characters.
                        digest.digest().joinToString(":") { "%02X".format(it) }
                    }.getOrNull()
                }
                .toSet()
            // Certificates accepted for the current build type
            val allowedSignatures = if ("release".equals("internalRelease", ignoreCase = false)) {
                setOf("4A:D1:CE:94:69:C3:A7:13:30:61:B6:2B:01:94:16:36:96:0D:60:6A:07:CC:66:E6:A2:6C:C5:AF:16:02:03:ED")
            } else if (isTiramisuOrLater()) {
                setOf("1F:61:10:C8:21:E4:ED:4F:2D:7E:8C:DE:6D:A9:B5:D2:33:C6:98:2F:F0:52:BC:35:4D:B6:11:0F:C9:AD:F3:6A")
            } else {
                setOf(
                    "E5:DE:0A:7F:60:FC:5E:D1:19:C7:95:2B:25:40:F9:00:6E:6A:B4:A4:B2:7F:8C:AD:B9:F4:16:4B:B9:C9:1B:71",
                    "1F:61:10:C8:21:E4:ED:4F:2D:7E:8C:DE:6D:A9:B5:D2:33:C6:98:2F:F0:52:BC:35:4D:B6:11:0F:C9:AD:F3:6A",
                )
            }
            // A single certificate that matches the allow-list is enough, so any certificate in
            // the signing history can satisfy the check.
            if (allowedSignatures.intersect(signatures).isEmpty()) {
                InvalidPwmSignatures(signatures)
            } else {
                ValidSignatures
            }
        } else {
            // A missing package is reported as AppNotInstalled rather than as a signature
            // mismatch.
            NoPackageSignatures
        }
        // Signatures are checked before the provider lookup, so a signature failure is reported
        // even when the provider is also missing.
        cloudSyncCheckResult.let { checkResult ->
            when (checkResult) {
                is InvalidPwmSignatures -> QueryResult.QueryError(
                    ResolveResult.SignatureMismatch
                )
                is NoPackageSignatures -> QueryResult.QueryError(
                    ResolveResult.AppNotInstalled
                )
                is ValidSignatures -> null
            }
        }?.let { return it }
        // A non-null result is an error from the provider check and ends the query before any I/O.
        resolveProvider(uri)?.let { return it }

        // The blocking provider call runs on ioDispatcher, so the calling coroutine's thread is
        // not held while the provider answers.
        return withContext(ioDispatcher) {
            try {
                // With no projection, query arguments or cancellation signal, the provider decides
                // which columns it returns.
                resolver.query(
                    uri,
                    null,
                    null,
                    null,
                ).let { result ->
                    when(result) {
                        // A null cursor gives no reason for the failure, so it maps to
                        // UnhandledError.
                        null -> QueryResult.QueryError(
                            ResolveResult.UnhandledError
                        )
                        else -> QueryResult.QuerySuccess(result)
                    }
                }
            } catch (e: UnsupportedOperationException) {
                // This catch comes before the general Exception catch, so a provider that does not
                // support the query is reported as NotAvailable.
                QueryResult.QueryError(
                    ResolveResult.NotAvailable
                )
            } catch (e: Exception) {
                // Any other exception is kept inside ExposedError so the caller can inspect the
                // cause.
                QueryResult.QueryError(
                    ResolveResult.ExposedError(e)
                )
            }
        }
    }
}
