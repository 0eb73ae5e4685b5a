/*
 * Asks a content provider for cloud sync session info and maps the outcome to a SessionInfoResult.
 * query builds a content URI that carries the local installation key and version 2. A resolver
 * error becomes PwmError. A returned cursor is read into a map on the holder's dispatcher and then
 * turned into a raw session info by the factory. Read or parse failures become
 * SessionInfoParseError, while cancellation is rethrown so coroutine cancellation still
 * propagates.
 */
package cloudsync

import android.database.Cursor
import android.net.Uri
import app.cloudsync.CloudSyncSessionInfoRaw
import app.contentresolver.PwmContentResolver
import app.contentresolver.ResolveResult
import app.contentresolver.extractCursor
import app.wear.pin2.PwmContentResolverHolder
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

class CloudSyncQuerySessionInfoUseCase @Inject constructor(
    private val resolver: PwmContentResolver,
    private val repositoryHolder: CloudSyncRepositoryHolder,
    private val pwmContentResolverHolder: PwmContentResolverHolder,
    private val provider: SessionInfoRawFactory,
) {

    /**
     * The three outcomes are a resolver failure, a parsed session info, or a failure while reading
     * or converting the cursor data.
     */
    sealed interface SessionInfoResult {
        data class Success(val rawSessionInfo: CloudSyncSessionInfoRaw) : SessionInfoResult
        data class PwmError(val cause: ResolveResult) : SessionInfoResult
        data class SessionInfoParseError(val throwable: Throwable) : SessionInfoResult
    }

    private suspend fun extractSessionInfoFromCursor(cursor: Cursor): SessionInfoResult {
        return extract(cursor).fold(
            onSuccess = { SessionInfoResult.Success(it) },
            onFailure = { SessionInfoResult.SessionInfoParseError(it) }
        )
    }

    /**
     * Any failure but a cancellation becomes a failed Result, including a missing or wrongly typed value.
     */
    private suspend fun extract(cursor: Cursor): Result<CloudSyncSessionInfoRaw> =
        runCatching {
            val holder = pwmContentResolverHolder
            // The cursor is read on the holder's dispatcher, not on the caller's context, and the
            // call suspends until the map is ready.
            val map = withContext(holder.dispatcher) { cursor.extractCursor(holder) }

            val sessionInfo = map["sessionInfo"] as String
            val version = map["version"] as Long
            // toInt keeps only the low 32 bits of the Long version, so 4294967298 becomes 2.
            provider.create(version.toInt(), sessionInfo)
        }.onFailure { if (it is CancellationException) throw it }

    suspend fun query(): SessionInfoResult {
        val uri = Uri.Builder().apply {
            scheme("content")
            authority("com.dranenix.lpandroid.provider.cloudsync")

            appendQueryParameter("action", "requestSessionInfo")
            // The local key is fetched on every call, and appendQueryParameter encodes it as a
            // query value.
            appendQueryParameter("installationToken", repositoryHolder.cloudSyncRepository.getLocalKey())
            appendQueryParameter("version", "2")
        }.build()

        // Only a successful query reaches cursor parsing, and a query error's cause is passed
        // through unchanged.
        return when (val result = resolver.query(uri)) {
            is PwmContentResolver.QueryResult.QueryError -> {
                SessionInfoResult.PwmError(result.cause)
            }

            is PwmContentResolver.QueryResult.QuerySuccess -> {
                extractSessionInfoFromCursor(result.cursor)
            }
        }
    }
}
