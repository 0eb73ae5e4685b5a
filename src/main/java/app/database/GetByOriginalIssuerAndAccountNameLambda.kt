/*
 * Passes the issuer first and the account name second to the DAO's findByAccountAndIssuer,
 * returning its result.
 */
package app.database

class GetByOriginalIssuerAndAccountNameLambda(
    private val repository: TotpRepository,
    private val issuer: String,
    private val accountName: String
) {

    suspend operator fun invoke() = repository.dao.findByAccountAndIssuer(issuer, accountName)
}
