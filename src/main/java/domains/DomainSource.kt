package domains

import app.bigicon.normalizeIssuerDomain
import app.database.TotpRepository

/**
 * The icon domains of the stored accounts' issuers, which the big-icon cache fetches ahead.
 */
class DomainSource(private val totpRepository: TotpRepository) {
    suspend fun getDomains(): Set<String> =
        totpRepository.getAllIssuer().mapNotNull(::normalizeIssuerDomain).toSet()
}
