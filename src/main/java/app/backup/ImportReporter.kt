/*
 * Sends one "MFA Export QR Import Failure" event for each report, naming the import method and
 * reason, and adds the authenticator's localised title when an import option is given.
 */
package app.backup

import android.content.Context
import app.analytics.AnalyticsProvider
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption
import com.segment.analytics.Properties

/**
 * Reports a migration-QR import that could not go ahead, as the file import tracker does for
 * files.
 */
class ImportReporter(
    val context: Context,
    val analytics: AnalyticsProvider,
) {
    /**
     * reason is the exact text sent as the event's Reason.
     */
    enum class Result(val reason: String) {
        ALREADY_HAVE_ACCOUNTS("Already Have Accounts"),
        NO_ACCOUNT_FOUND_IN_BACKUP("No Account Found In Backup"),
    }

    fun report(source: BackupSource, result: Result, option: AuthenticatorImportOption?) {
        val params = Properties()
            .putValue("Import Method", source.analyticsName)
            .putValue("Reason", result.reason)
        // Without an option the event has no Authenticator Name property.
        option?.let { params.putValue("Authenticator Name", context.getString(it.title)) }
        analytics.client.track("MFA Export QR Import Failure", params)
    }
}
