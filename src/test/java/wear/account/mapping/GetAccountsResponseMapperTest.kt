/*
 * Maps a GetAccountsResponse to bytes with GetAccountsResponseMapper, parses them as a
 * GetAccountsPayload and checks that the version, both accounts, the folder and the icon come back
 * intact. The mapper's suspend call runs under runBlocking on Dispatchers.Unconfined.
 */
package wear.account.mapping

import app.compact.CompactBigIcon
import app.compact.CompactFolder
import app.compact.GetAccountsResponse
import app.compact.TotpAccount
import app.database.Totp
import com.dranenix.authenticator.shared.wear.data.account.proto.GetAccountsPayloadOuterClass.GetAccountsPayload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GetAccountsResponseMapperTest {

    @Test
    fun accountsFoldersAndIconsSurviveTheProtobufRoundTrip() {
        // The two accounts differ in id, secret, period, digits, algorithm, icon and folder
        // position, so a swapped or dropped field fails an assertion.
        val response = GetAccountsResponse(
            version = 3,
            accounts = listOf(
                TotpAccount(7, "JBSWY3DPEHPK3PXP", "Example", "ann@example.com", 30, 6, Totp.HashAlgorithm.SHA256, 0, TotpAccount.FolderInfo(2, 1)),
                TotpAccount(8, "GEZDGNBV", "Other", "bob", 60, 8, Totp.HashAlgorithm.SHA512, null, TotpAccount.FolderInfo(2, 0)),
            ),
            folders = listOf(CompactFolder(2, 0, "Work")),
            icons = listOf(CompactBigIcon(0, "aWNvbg=="))
        )

        val payload = GetAccountsPayload.parseFrom(runBlocking { GetAccountsResponseMapper(Dispatchers.Unconfined).mapToPayload(response) })

        assertEquals(3, payload.version)
        // Destructuring reads the first two accounts in order and throws if fewer than two arrive.
        val (first, second) = payload.accountsList
        // The expected algorithm is the payload's own enum, so this also checks the mapping from
        // Totp.HashAlgorithm.
        assertEquals(listOf(7, "JBSWY3DPEHPK3PXP", "Example", "ann@example.com", 30, 6, GetAccountsPayload.Algorithm.SHA256, 0, 2, 1),
            listOf(first.id, first.secret, first.issuer, first.accountName, first.period, first.digits, first.algorithm, first.iconId, first.folderInfo.folderId, first.folderInfo.position))
        // A missing icon id travels as -1.
        assertEquals(listOf(GetAccountsPayload.Algorithm.SHA512, -1, 0), listOf(second.algorithm, second.iconId, second.folderInfo.position))
        // single() fails unless exactly one folder arrives; the same holds for the icon below.
        assertEquals(listOf(2, 0, "Work"), payload.foldersList.single().let { listOf(it.id, it.position, it.name) })
        assertEquals(listOf(0, "aWNvbg=="), payload.iconsList.single().let { listOf(it.id, it.imageDataBase64) })
    }
}
