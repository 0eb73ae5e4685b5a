/*
 * Reports add-account analytics. A parse failure goes to the tracker as an initiated pairing and a
 * failed add, both marked "Invalid". A successful add is sent straight to the tracker's client as
 * "MFA Account Added". Every event names its source through sourceName.
 */
package account.add

import app.analytics.AddAccountAnalytics
import com.dranenix.authenticator.manager.TotpParser.TotpException
import com.segment.analytics.Properties

/**
 * Add-account analytics by the way the account came in and the kind of code it holds.
 */
class AddAccountSource(val tracker: AddAccountAnalytics) {

    enum class AccountSource { QR_CODE, IMAGE, DEEP_LINK, MANUAL }

    enum class AuthMethod { TOTP, LPA }

    fun trackParseError(source: AccountSource, ex: TotpException) {
        // A parse error still records the pairing as initiated first, then the failure with
        // "Parse" and the exception's message.
        tracker.trackPairInitiated(sourceName(source), "Invalid")
        tracker.trackAddFailed(sourceName(source), "Invalid", "Parse", ex.message, null)
    }

    fun trackAccountAdded(source: AccountSource, authMethod: AuthMethod) {
        tracker.provider.client.track("MFA Account Added", Properties().apply {
            putValue("Add Method", sourceName(source))
            putValue("Code Type", authMethodName(authMethod))
        })
    }

    companion object {
        fun sourceName(source: AccountSource) = when (source) {
            AccountSource.QR_CODE -> "Scan QR"
            AccountSource.IMAGE -> "Image"
            AccountSource.DEEP_LINK -> "Deep Link"
            AccountSource.MANUAL -> "Manual"
        }

        /**
         * The code type sent is the constant's own name, so renaming TOTP or LPA changes the value
         * analytics receives.
         */
        fun authMethodName(authMethod: AuthMethod) = authMethod.name
    }
}
