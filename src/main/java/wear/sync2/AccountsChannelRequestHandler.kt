/*
 * When a watch opens a channel, a coroutine in the supplied scope builds an accounts response and
 * writes it back on that same channel. If the key store says the watch is not authorized, the
 * response has empty lists; otherwise sorted folders and big icons are loaded and combined. Each
 * icon is keyed by its domain together with its list position, so the icon list ships as
 * index/base64 pairs. The response is serialized by the mapper before the sender writes it.
 */
package wear.sync2

import app.bigicon.BigIcon
import app.bigicon.BigIconRepository
import app.bigicon.invoke
import app.cloudsync.common.ResultCallback
import app.compact.CompactBigIcon
import app.compact.GetAccountsResponse
import app.folders.SortedFoldersUseCase
import app.folders2.FolderWithAccounts
import app.netutil.AccountKeyStore
import com.google.android.gms.wearable.ChannelClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import wear.account.mapping.GetAccountsResponseMapper

/**
 * Builds the accounts payload and sends it back over the channel opened by the watch.
 */
internal class AccountsChannelRequestHandler(
    private val responseSender: ResponseEncryptor,
    private val keyStore: AccountKeyStore,
    private val transport: GetAccountsResponseMapper,
    private val loader: SortedFoldersUseCase,
    private val bigIconRepository: BigIconRepository,
    private val cache: IconCache,
    private val ioDispatcher: CoroutineDispatcher,
    private val scope: CoroutineScope,
) : ResultCallback {

    override fun onResult(channel: ChannelClient.Channel) {
        scope.launch {
            val response = when {
                // An unauthorized watch still gets a reply, with empty accounts, folders and
                // icons, rather than no answer.
                !keyStore.isWatchAuthorized() -> GetAccountsResponse(
                    accounts = emptyList(),
                    folders = emptyList(),
                    icons = emptyList()
                )
                else -> {
                    val folders = loader.loadSortedSections()
                    // Icons load on the repository's own dispatcher; the later mapping work runs
                    // on ioDispatcher instead.
                    val icons = withContext(bigIconRepository.ioDispatcher) { bigIconRepository() }
                    createResponse(
                        folders = folders,
                        icons = icons,
                    )
                }
            }
            respond(channel, response)
        }
    }

    private suspend fun createResponse(
        folders: List<FolderWithAccounts>,
        icons: List<BigIcon>,
    ): GetAccountsResponse {
        // With no folders, no icons are sent either, even if the repository returned some.
        if (folders.isEmpty()) return GetAccountsResponse(
            accounts = emptyList(),
            folders = emptyList(),
            icons = emptyList()
        )
        return withContext(ioDispatcher) {
            // Accounts keep folder order, and an account listed in two folders appears twice.
            val items = folders.flatMapTo(mutableListOf()) { it.items }.toList()
            // associateBy keeps the last icon per domain: icons [a.com, b.com, a.com] give a.com→2
            // and b.com→1.
            val indexedIcons = icons.withIndex().associateBy { it.value.domain }
            val accountScribbles = items.map(IconMapper(cache, indexedIcons)::map)
            val foldersWithAccounts = folders.asSequence()
                .filter { it.items.isNotEmpty() }
                .map { it.toPayload() }
                .toList()
            // In that example, only indices 2 and 1 are sent, so the indices can have gaps.
            val indexedBigIcons = indexedIcons.values.map { indexedBigIcon -> CompactBigIcon(indexedBigIcon.index, indexedBigIcon.value.imageDataBase64) }
            GetAccountsResponse(
                accounts = accountScribbles,
                folders = foldersWithAccounts,
                icons = indexedBigIcons
            )
        }
    }

    private suspend fun respond(responder: ChannelClient.Channel, result: GetAccountsResponse) {
        val bytes = transport.mapToPayload(result)
        responseSender.send(responder, bytes)
    }
}
