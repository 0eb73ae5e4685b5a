/*
 * Sends analytics events for authenticator file imports through the analytics client. Each event
 * is labelled with the import option's title, read from app resources. A failure event adds the
 * reason and the encryption flag. A success event adds the counts of imported accounts,
 * unsupported accounts and folders.
 */
package app.priradex

import app.analytics.AnalyticsProvider
import app.di.BaseApplication
import com.segment.analytics.Properties
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption

class AuthenticatorImportTracker(
    val context: BaseApplication,
    val analytics: AnalyticsProvider
) {
    fun trackImportFailure(option: AuthenticatorImportOption, reason: String, encrypted: Boolean): Unit {
        val params = Properties().apply {
            // The title is resolved through the application context, so the name is sent in the
            // app's current language.
            putValue("Authenticator Name", context.getString(option.title))
            putValue("Reason", reason)
            putValue("Encrypted", encrypted)
        }
        this.analytics.client.track("MFA File Import Failure", params)
    }

    fun trackImportSuccess(option: AuthenticatorImportOption, accountCount: Int, notAccountCount: Int, folderCount: Int, encrypted: Boolean): Unit {
        val params = Properties().apply {
            putValue("Authenticator Name", context.getString(option.title))
            putValue("Account Count", accountCount)
            putValue("Not Supported Account Count", notAccountCount)
            putValue("Folder Count", folderCount)
            putValue("Encrypted", encrypted)
        }
        this.analytics.client.track("MFA File Import Success", params)
    }
}
