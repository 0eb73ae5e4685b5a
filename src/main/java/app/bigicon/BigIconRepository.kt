/*
 * Caches per-domain icons in a local store and refreshes them from a domain source and an icon
 * network service. getRemoteIcon serves an unexpired cached entry; otherwise it records the domain
 * and runs refreshDomains while holding a mutex. refreshDomains saves newly seen domains, runs the
 * repository's own invoke inside a supervisorScope, then notifies authenticator nodes.
 * updateExpiredIcons writes fetched images and pushes each requested domain's expiry
 * retentionMillis ahead.
 */
package app.bigicon

import accountsync.AccountSyncer
import accountsync.BigIconMapper
import androidx.annotation.WorkerThread
import app.database.BackupDao
import app.database.BigIconEntity
import app.network.bigicon.BigIconNetProvider
import app.network.bigicon.getIconsForDomains
import domains.DomainSource
import java.time.Clock
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger2
import wear.sync2.notifyAuthenticatorNodes

class BigIconRepository(
    val dao: BackupDao,
    val clock: Clock,
    private val domainSource: DomainSource,
    val tagIconsApi: BigIconNetProvider,
    private val scope: AccountSyncer,
    val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Serialises the cache check, placeholder insert and refresh, so concurrent callers for a
     * missed domain do not overlap a refresh.
     */
    private val mutex = Mutex()

    @WorkerThread
    suspend fun getRemoteIcon(domain: String): BigIcon? {
        mutex.withLock {
            val domainFromCache = getBigIconEntityOrNullIfValidityExpired(domain)
            if (domainFromCache != null) {
                return BigIconMapper.toBigIcon(domainFromCache)
            }

            // store the requested domain without an icon
            dao.upsert(BigIconEntity(domain))

            // refresh domains
            refreshDomains()
        }

        // Re-reads outside the lock, so this returns null unless the refresh left an entry whose
        // expiry is not yet past.
        return getBigIconEntityOrNullIfValidityExpired(domain)?.let(BigIconMapper::toBigIcon)
    }

    @WorkerThread
    suspend fun refreshDomains() {
        // retrieve new domains
        val newDomains = domainSource.getDomains()

        // save new domains
        if (newDomains.isNotEmpty()) {
            saveNewDomains(newDomains)
        }

        // Children launched in a supervisorScope fail independently, and this call suspends until
        // all of them finish.
        supervisorScope { this@BigIconRepository(this) }

        scope.notifyAuthenticatorNodes()
    }

    @WorkerThread
    suspend fun saveNewDomains(newDomains: Set<String>) {
        Logger2.logVerbose("tagicons", "checking for ${newDomains.size} domains")
        val cachedDomains = dao.getAllDomains().toSet()
        val absentDomainsEntity = when {
            // Example: cached {a, b} and new {b, c} give entities for c only; with an empty cache
            // every new domain is kept.
            cachedDomains.isEmpty() -> newDomains.toSet()
            else -> newDomains.filterNot { cachedDomains.contains(it) }
        }.map { BigIconEntity(it) }

        Logger2.logVerbose(
            "tagicons",
            "saving ${absentDomainsEntity.size} new domains"
        )
        dao.replaceAll(ArrayList(absentDomainsEntity))
    }

    @WorkerThread
    suspend fun updateExpiredIcons(job: Int, domains: List<String>) {
        Logger2.logVerbose(
            "tagicons",
            "Job #$job: ${domains.size} domains needs to be updated"
        )

        val updatedDomains = tagIconsApi.getIconsForDomains(domains).domains
            .map {
                BigIconEntity(
                    domain = it.domain,
                    imageDataBase64 = it.imageDataBase64
                )
            }

        dao.replaceAll(ArrayList(updatedDomains))
        // retentionMillis is 90 days, 7,776,000,000 ms.
        val cacheExpires = clock.millis() + retentionMillis
        // The expiry is set for every requested domain, including any the response did not return.
        dao.setCacheExpires(domains, cacheExpires)

        Logger2.logVerbose(
            "tagicons",
            "Job #$job: ${updatedDomains.size} domains updated"
        )
    }

    suspend fun getBigIconEntityOrNullIfValidityExpired(domain: String): BigIconEntity? {
        val existingDomain = dao.getByDomain(domain)
        // Comparing with >= keeps an entry whose expiry equals the current millisecond.
        if (existingDomain != null && existingDomain.cacheExpires >= clock.millis()) {
            return existingDomain
        } else {
            return null
        }
    }

    companion object {
        const val NONE = 0

        @JvmField
        val retentionMillis = TimeUnit.DAYS.toMillis(90)
    }
}
