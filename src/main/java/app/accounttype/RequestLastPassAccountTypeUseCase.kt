package app.accounttype

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import app.contentresolver.PwmContentResolver
import app.contentresolver.ResolveResult
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import logging.Logger2

class RequestLastPassAccountTypeUseCase @Inject constructor(
    private val repository: PwmContentResolver,
    private val contentUris: ContentUris,
    private val cursorExtractor: LastPassAccountTypeResponseFromCursorExtractor
) {

    /**
     * PwmError wraps a resolver failure; ResponseParseError wraps a cursor that could not be
     * turned into a response.
     */
    sealed interface RequestResult {
        data class Success(val response: LastPassAccountTypeResponse): RequestResult
        data class PwmError(val cause: ResolveResult) : RequestResult
        data class ResponseParseError(val throwable: Throwable) : RequestResult
    }

    suspend fun query(): RequestResult {
        return when (val queryResult = tryQueryRepeatedly()) {
            is PwmContentResolver.QueryResult.QuerySuccess -> {
                extractResponseFromCursor(queryResult.cursor)
            }
            is PwmContentResolver.QueryResult.QueryError -> RequestResult.PwmError(queryResult.cause)
        }
    }

    /**
     * Repeatedly tries to query PWM and retries in case of
     * [IllegalStateException] or [NullPointerException].
     *
     * @return the first successful [PwmContentResolver.QueryResult], or if no successful result then
     * the last queried [PwmContentResolver.QueryResult].
     */
    internal suspend fun tryQueryRepeatedly(): PwmContentResolver.QueryResult {
        // Two looped attempts plus the query after the loop make at most three queries and two
        // one-second delays.
        val maxRetryCount = 2
        var tryCount = 0
        while (tryCount < maxRetryCount) {
            val queryResult = repository.query(buildUri())

            if (queryResult is PwmContentResolver.QueryResult.QuerySuccess) {
                return queryResult
            }

            // The exhaustive when in query shows only these two cases, so this cast always
            // succeeds.
            queryResult as PwmContentResolver.QueryResult.QueryError

            // Non-exposed errors are returned at once and never retried.
            if (queryResult.cause !is ResolveResult.ExposedError) {
                // Conditions of interest are not satisfied, just return result.
                return queryResult
            }

            when (queryResult.cause.exception) {
                is IllegalStateException, is NullPointerException -> {
                    // Repeat while the tryCount is below max retry count.
                    Logger2.logVerbose("tagcontentprovider", "Received PWM error, retrying (current count: $tryCount)")
                    // Pauses one second before the next attempt, suspending rather than blocking
                    // the thread.
                    delay(1.seconds)
                }
                else -> {
                    // Exception is not of interest, just return result.
                    return queryResult
                }
            }

            ++tryCount
        }

        // Last attempt once the loop ends; its result is returned as is, success or error.
        return repository.query(buildUri())
    }

    /**
     * Extracts [LastPassAccountTypeResponse] from the given [Cursor].
     *
     * @see [LastPassAccountTypeResponseFromCursorExtractor.extract]
     */
    internal suspend fun extractResponseFromCursor(cursor: Cursor): RequestResult {
        val extractResult = cursorExtractor.extract(cursor)
        // Any extraction failure becomes ResponseParseError instead of propagating.
        return extractResult.fold (
            onSuccess = { RequestResult.Success(it) },
            onFailure = { RequestResult.ResponseParseError(it) }
        )
    }

    internal fun buildUri(): Uri {
        return Uri.Builder()
            .scheme("content")
            .authority("com.dranenix.lpandroid.provider.accounttype")
            .build()
    }
}
