/*
 * When invoked, suspends and deletes by the given id through the repository's DAO deleteById.
 */
package app.database

class DeleteLambda(
    private val repository: TotpRepository,
    private val id: Int
) {

    suspend operator fun invoke() {
        repository.dao.deleteById(id)
    }
}
