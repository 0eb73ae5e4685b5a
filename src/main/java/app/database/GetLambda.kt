/*
 * Finds by local id through the DAO; IsClsAccountLambda treats this result as nullable.
 */
package app.database

class GetLambda(
    private val repository: TotpRepository,
    private val id: Int
) {

    suspend operator fun invoke() = repository.dao.findByLocalId(id)
}
