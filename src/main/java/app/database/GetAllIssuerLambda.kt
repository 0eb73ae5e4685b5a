/*
 * Returns the DAO's distinct issuers, converted to a List by toList.
 */
package app.database

class GetAllIssuerLambda(
    private val repository: TotpRepository
) {

    suspend operator fun invoke() = repository.dao.getDistinctIssuers().toList()
}
