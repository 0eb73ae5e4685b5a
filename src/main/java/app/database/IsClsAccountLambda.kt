/*
 * True only when a row with this id exists and has a non-empty clsId; a missing row, a null clsId
 * or "" all give false.
 */
package app.database

class IsClsAccountLambda(
    private val repository: TotpRepository,
    private val id: Int
) {

    suspend operator fun invoke(): Boolean {
        return !repository.dao.findByLocalId(id)?.clsId.isNullOrEmpty()
    }
}
