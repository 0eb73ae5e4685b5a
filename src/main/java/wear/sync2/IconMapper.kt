package wear.sync2

import app.bigicon.BigIcon
import app.compact.CompactFolder
import app.compact.TotpAccount
import app.database.Totp
import app.folders2.FolderWithAccounts

/**
 * An account as the watch gets it: its icon is the index of its issuer's icon in the payload, and
 * its position counts the accounts of its folder mapped before it (they come folder by folder, in
 * their shown order).
 */
class IconMapper(private val cache: IconCache, private val icons: Map<String, IndexedValue<BigIcon>>) {
    private val positions = HashMap<Int, Int>()

    fun map(totp: Totp): TotpAccount {
        val position = positions[totp.folderId] ?: 0
        positions[totp.folderId] = position + 1
        return TotpAccount(
            id = totp.localId,
            secret = totp.secretKey,
            issuer = totp.displayedIssuer,
            accountName = totp.displayedAccountName,
            period = totp.period,
            digits = totp.digits,
            algorithm = totp.algorithm,
            iconId = cache.domainOf(totp.displayedIssuer)?.let { icons[it]?.index },
            folderInfo = TotpAccount.FolderInfo(totp.folderId, position)
        )
    }
}

/** A folder as the watch gets it. */
fun FolderWithAccounts.toPayload() = CompactFolder(id, position, name)
