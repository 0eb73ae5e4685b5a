/*
 * Converts a GetAccountsResponse into a serialized GetAccountsPayload protobuf message.
 * mapToPayload builds the message with the generated Kotlin DSL. It copies the version, then maps
 * the accounts, folders and icons one-to-one, in list order, into the payload's repeated fields.
 * Finally it returns the encoded bytes. The mapper holds no state besides the dispatcher, so each
 * call is independent.
 */
package wear.account.mapping

import app.compact.GetAccountsResponse
import com.dranenix.authenticator.shared.wear.data.account.proto.GetAccountsPayloadKt.TotpAccountKt.folderInfo
import com.dranenix.authenticator.shared.wear.data.account.proto.GetAccountsPayloadKt.bigIcon
import com.dranenix.authenticator.shared.wear.data.account.proto.GetAccountsPayloadKt.folder
import com.dranenix.authenticator.shared.wear.data.account.proto.GetAccountsPayloadKt.totpAccount
import com.dranenix.authenticator.shared.wear.data.account.proto.GetAccountsPayloadOuterClass.GetAccountsPayload
import com.dranenix.authenticator.shared.wear.data.account.proto.getAccountsPayload
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetAccountsResponseMapper(
    private val dispatcher: CoroutineDispatcher
) {

    suspend fun mapToPayload(response: GetAccountsResponse): ByteArray {
        // Building the message and calling toByteArray both run on the injected dispatcher, so the
        // caller's thread does none of the mapping or encoding.
        return withContext(dispatcher) {
            getAccountsPayload {
                version = response.version

                // Each account yields exactly one totpAccount, and an empty list just leaves the
                // repeated field empty.
                val mappedAccounts = response
                    .accounts
                    .map { account ->
                        totpAccount {
                            id = account.id
                            secret = account.secret
                            issuer = account.issuer
                            accountName = account.accountName
                            period = account.period
                            digits = account.digits
                            // Mapped by declaration order of the account's algorithm enum
                            algorithm = when (account.algorithm.ordinal) {
                                // For example, ordinal 1 yields SHA256, while any ordinal of 3 or
                                // more throws and aborts the whole payload.
                                0 -> GetAccountsPayload.Algorithm.SHA1
                                1 -> GetAccountsPayload.Algorithm.SHA256
                                2 -> GetAccountsPayload.Algorithm.SHA512
                                else -> throw NoWhenBranchMatchedException()
                            }
                            
                            // Protobuf scalar fields cannot hold null, so a missing icon id is
                            // sent as -1.
                            iconId = account.iconId ?: -1
                            
                            folderInfo = folderInfo {
                                folderId = account.folderInfo.folderId
                                position = account.folderInfo.position
                            }
                        }
                    }

                // The += operator appends all mapped accounts to the repeated field, keeping the
                // response order.
                accounts += mappedAccounts

                val mappedFolders = response
                    .folders
                    .map { folder ->
                        folder {
                            id = folder.id
                            position = folder.position
                            name = folder.name
                        }
                    }

                folders += mappedFolders

                val mappedIcons = response
                    .icons
                    .map { icon ->
                        bigIcon {
                            id = icon.id
                            // The encoded image string is copied as is, and no decoding happens
                            // here.
                            imageDataBase64 = icon.encodedImage
                        }
                    }

                icons += mappedIcons
            }.toByteArray()
        }
    }
}
