package account

import app.analytics.AnalyticsProvider
import com.segment.analytics.Properties

/**
 * Reports the QR export: how many codes were generated for the accounts being moved. The export's
 * failure event is sent by its caller through [analyticsProvider].
 */
class AccountTypeResponseFromCursorExtractor(val analyticsProvider: AnalyticsProvider) {
    fun logQrGenerated(qrCount: Int) {
        analyticsProvider.client.track("MFA Export QR Generation Success", Properties().putValue("QR Count", qrCount))
    }
}
