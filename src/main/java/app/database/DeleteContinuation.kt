/*
 * When invoked, suspends on the repository's delete with the fixed argument 0 and returns its
 * result.
 */
package app.database

class DeleteContinuation(
    private val repository: TotpRepository
) {

    suspend operator fun invoke() = repository.delete(0)
}
