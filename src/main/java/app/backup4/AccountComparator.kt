package app.backup4

/**
 * Orders accounts only by folderData.positionInFolder, which is null for an account its folder
 * does not list, so the delegate orders nulls too; sortedWith is stable, so ties keep input order.
 */
class AccountComparator<T> constructor(private val delegate: Comparator<Int?>) :
    Comparator<BackupableAccount> {
    override fun compare(lhs: BackupableAccount, rhs: BackupableAccount): Int =
        delegate.compare(
            lhs.folderData.positionInFolder,
            rhs.folderData.positionInFolder
        )
}
