/*
 * Fetches domains expired as of the clock's current millis. It splits them into batches no larger
 * than the API's limit and refreshes each batch in its own coroutine in the caller's scope. It
 * then waits for all batches.
 */
package app.bigicon

import app.network.bigicon.getBatchSizeLimit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import logging.Logger2

// Refreshes expired icons in batches, one coroutine per batch.
suspend operator fun BigIconRepository.invoke(
    scope: CoroutineScope
): Unit {
    val expiredDomains = dao.getExpiredDomains(clock.millis())
    Logger2.logInfo("tagicons", "${expiredDomains.size} domains expired")
    if (!expiredDomains.isEmpty()) {
        val limit = tagIconsApi.getBatchSizeLimit()
        Logger2.logInfo("tagicons", "Batch size limit is $limit")
        // Domains 250 with limit 100 give batches 100, 100, 50, indexed 0 to 2.
        expiredDomains.chunked(limit).mapIndexed { index, batch ->
            scope.launch { this@invoke.updateExpiredIcons(index, batch) }
        }
        .joinAll()
    }
}
