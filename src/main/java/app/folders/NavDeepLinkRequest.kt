/*
 * Carries one of two payloads in three untyped fields, chosen by kind: the folder, TOTP and
 * database handles, or an Intent's data, action and type. Readers cast the fields back to whatever
 * their kind stored; ReplaceFoldersAndAccountsRunner reads uri and action as the two repositories.
 */
package app.folders

import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase
import android.content.Intent
import android.net.Uri
import app.database.TotpRepository
import app.folder.FolderCounter

// kind 0 holds the repositories for replacing folders and accounts; kind 1 holds a deep link request read from an Intent
class NavDeepLinkRequest {

    /**
     * Decides how the other fields are read; toString formats only kind 1 and falls back to the
     * default for anything else.
     */
    val kind: Int

    /**
     * For kind 0 this holds the FolderCounter, not a Uri.
     */
    val uri: Any?

    val action: Any?

    val mimetype: Any?

    constructor(folderRepository: FolderCounter, totpRepository: TotpRepository, database: AuthenticatorDatabase) {
        kind = 0
        uri = folderRepository
        action = totpRepository
        mimetype = database
    }

    constructor(intent: Intent) {
        kind = 1
        uri = intent.data
        action = intent.action
        mimetype = intent.type
    }

    override fun toString(): String {
        return when (kind) {
            1 -> {
                val sb = StringBuilder("NavDeepLinkRequest{")
                val uri = this.uri as Uri?
                if (uri != null) {
                    sb.append(" uri=")
                    sb.append(uri.toString())
                }
                val action = this.action as String?
                if (action != null) {
                    sb.append(" action=")
                    sb.append(action)
                }
                val mimetype = this.mimetype as String?
                if (mimetype != null) {
                    sb.append(" mimetype=")
                    sb.append(mimetype)
                }
                // Null fields are skipped, so with all three null the result is
                // "NavDeepLinkRequest{ }".
                sb.append(" }").toString()
            }
            else -> super.toString()
        }
    }
}
