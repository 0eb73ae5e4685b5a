/*
 * Looks up by the given clsId through the DAO, returning its result unchanged.
 */
package app.database

class GetByClsIdLambda(
    private val repository: TotpRepository,
    private val clsId: String
) {

    suspend operator fun invoke() = repository.dao.findByClsId(clsId)
}
