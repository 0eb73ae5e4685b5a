package wear.sync2

import app.bigicon.normalizeIssuerDomain

/**
 * The icon domain of each issuer, worked out once per issuer.
 */
class IconCache {
    private val domains = HashMap<String, String?>()

    fun domainOf(issuer: String): String? = domains.getOrPut(issuer) { normalizeIssuerDomain(issuer) }
}
