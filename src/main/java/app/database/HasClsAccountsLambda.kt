/*
 * Returns the DAO's hasAnyWithClsId result, with no id filter applied.
 */
package app.database

class HasClsAccountsLambda(
    private val repository: TotpRepository
) {

    suspend operator fun invoke() = repository.dao.hasAnyWithClsId()
}
