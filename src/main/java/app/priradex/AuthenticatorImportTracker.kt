package app.priradex

import app.analytics.AnalyticsProvider
import app.format.encodeBoolean
import app.di.BaseApplication
import app.wrappers.AnalyticsParams
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption

/**
 * Reports the outcome of an authenticator file import as analytics events.
 */
class AuthenticatorImportTracker(
    private val context: BaseApplication,
    private val analytics: AnalyticsProvider
) {
    fun trackImportFailure(option: AuthenticatorImportOption, reason: String, encrypted: Boolean): Unit {
        val params = AnalyticsParams().apply {
            // The authenticator name is the localized title string, so the reported value follows
            // the device language.
            add(context.getString(option.title), "Authenticator Name")
            add(reason, "Reason")
            add(encrypted.encodeBoolean(), "Encrypted")
        }
        this.analytics.client.track("MFA File Import Failure", params)
    }

    /**
     * Unsupported entries are counted separately from imported accounts.
     */
    fun trackImportSuccess(option: AuthenticatorImportOption, accountCount: Int, notAccountCount: Int, folderCount: Int, encrypted: Boolean): Unit {
        val params = AnalyticsParams().apply {
            add(context.getString(option.title), "Authenticator Name")
            add(accountCount, "Account Count")
            add(notAccountCount, "Not Supported Account Count")
            add(folderCount, "Folder Count")
            add(encrypted.encodeBoolean(), "Encrypted")
        }
        this.analytics.client.track("MFA File Import Success", params)
    }
}
