/*
 * When invoked, suspends and inserts the single given Totp account through the repository's DAO.
 */
package app.database

class CreateLambda(
    private val repository: TotpRepository,
    private val account: app.database.Totp
) {

    suspend operator fun invoke() {
        repository.dao.insertArray(account)
    }
}
