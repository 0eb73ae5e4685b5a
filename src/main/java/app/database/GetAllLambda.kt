/*
 * When invoked, suspends and returns the DAO's getAll result unchanged.
 */
package app.database

class GetAllLambda(
    private val repository: TotpRepository
) {

    suspend operator fun invoke() = repository.dao.getAll()
}
