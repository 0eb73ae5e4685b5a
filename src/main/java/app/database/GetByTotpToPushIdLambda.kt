/*
 * Looks up by the given push id through the DAO's findByPushId, returning its result.
 */
package app.database

class GetByTotpToPushIdLambda(
    private val repository: TotpRepository,
    private val pushId: String
) {

    suspend operator fun invoke() = repository.dao.findByPushId(pushId)
}
