/*
 * Lets Coil load an icon for an issuer string. AccountIconFetcherFactory builds one BigIconFetcher
 * per AccountIconRequest and passes its issuer in. fetch looks the icon up through the
 * repository's issuer lookup, Base64-decodes the stored text and decodes those bytes into a
 * bitmap. It returns that bitmap as a full-size drawable. If the icon is missing or can't be
 * decoded, it returns null.
 */
package app.bigicon

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.core.graphics.drawable.toDrawable
import coil.ImageLoader
import coil.decode.DataSource
import coil.fetch.DrawableResult
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.request.Options
import kotlinx.coroutines.withContext
import logging.Logger2

internal class BigIconFetcher(
    private val request: String,
    private val repository: BigIconRepository,
    private val resources: Resources
) : Fetcher {
    override suspend fun fetch(): FetchResult? {
        // Runs the lookup, which may read storage or fetch remotely, on the repository's I/O
        // dispatcher.
        val icon = withContext(repository.ioDispatcher) {
            repository(request)
        } ?: return null
        val drawable = try {
            val image = icon
                .imageDataBase64
                .let { Base64.decode(it, Base64.NO_WRAP) }
            image?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        } catch (ex: Throwable) {
            Logger2.logException("Cannot decode image data for tag: ${icon.domain}", ex)
            null
        }.let {
            // decodeByteArray gives null for bytes that are no image, so this also ends in null.
            it?.toDrawable(resources)
        } ?: return null
        return DrawableResult(
            drawable = drawable,
            isSampled = false,
            dataSource = DataSource.DISK
        )
    }

    internal data class AccountIconRequest(val issuer: String)

    class AccountIconFetcherFactory(
        private val repository: BigIconRepository,
        private val resources: Resources
    ) : Fetcher.Factory<AccountIconRequest> {
        override fun create(
            data: AccountIconRequest,
            options: Options,
            imageLoader: ImageLoader
        ): Fetcher {
            return BigIconFetcher(data.issuer, repository, resources)
        }
    }
}
