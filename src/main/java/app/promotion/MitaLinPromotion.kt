/*
 * Offers the security checkup at high priority, based on a stored alert count and on whether the
 * checkup runner has finished. shouldShow and buildUiData both derive the alert state from that
 * count, so the buttons match the phase: a later button on the first showing, a dismiss button on
 * the last. Each button logs an analytics event, updates the repository and returns true, so the
 * wrapper hides the promotion.
 */
package app.promotion

import com.dranenix.authenticator.R
import app.ui2.Navigator
import app.wear.permission.WearPermissionAnalytics
import com.dranenix.authenticator.ui.home.HomeToMitaLinAction
import app.cloudsync.FlowExtensions
import mitalin.MitaLinRunner
import promotion.PromotionManager as DeviceRepository

class MitaLinPromotion(
    private val checkupRepository: DeviceRepository,
    private val navigator: Navigator,
    private val mitaLinRunner: MitaLinRunner,
    private val analytics: WearPermissionAnalytics

) : Promotion {
    override suspend fun shouldShow(): Boolean {
        return when (mitaLinAlertState()) {
            DeviceRepository.MitaLinAlertState.NOT_SHOWING -> false
            // For either showing state, the runner's state with its default value filtered out
            // goes to awaitValue, and the promotion shows only when that state's isAllCompleted is
            // false.
            DeviceRepository.MitaLinAlertState.SHOWING_FOR_FIRST_TIME,
            DeviceRepository.MitaLinAlertState.SHOWING_FOR_LAST_TIME ->
                !FlowExtensions.awaitValue(MitaLinStateFlow(mitaLinRunner.state)).isAllCompleted
        }
    }

    override fun priority(): Promotion.Priority = Promotion.Priority.HIGH

    override fun buildUiData(): Promotion.PromotionUiData {
        // On the first showing the later text is set and the dismiss text is null; in any other
        // state it is the reverse.
        val showFirstTime =
            mitaLinAlertState() ==
                    DeviceRepository.MitaLinAlertState.SHOWING_FOR_FIRST_TIME

        return Promotion.PromotionUiData(
            R.drawable.ic_security_checkup_promotion,
            R.string.security_checkup_promotion_title,
            R.string.security_checkup_promotion_text,
            R.string.security_checkup_promotion_protect_now,
            if (showFirstTime) {
                R.string.security_checkup_promotion_later
            } else {
                null
            },
            if (!showFirstTime) {
                R.string.security_checkup_promotion_dismiss
            } else {
                null
            },
        )
    }

    // Alert count 0 means first time, above 10 last time, anything else not showing.
    private fun mitaLinAlertState(): DeviceRepository.MitaLinAlertState {
        val alertCount = checkupRepository.preferences.sharedPreferences.getInt("mitaLinAlertCount", 0)
        return when {
            alertCount == 0 -> DeviceRepository.MitaLinAlertState.SHOWING_FOR_FIRST_TIME
            // With a count of 5 or -1 neither branch matches, so the result is NOT_SHOWING; 11 is
            // the smallest count that reaches SHOWING_FOR_LAST_TIME.
            10 < alertCount -> DeviceRepository.MitaLinAlertState.SHOWING_FOR_LAST_TIME
            else -> DeviceRepository.MitaLinAlertState.NOT_SHOWING
        }
    }

    override fun onDismiss(): Boolean {
        analytics.analyticsProvider.tracker().logEvent("MFA Security Checkup Promotion Dismiss Clicked", null)
        checkupRepository.setAlertCount(-1)
        return true
    }

    override fun onNeutralClick(): Boolean {
        analytics.analyticsProvider.tracker().logEvent("MFA Security Checkup Promotion Later Clicked", null)
        // Unlike the other two buttons, this one leaves the alert count unchanged.
        checkupRepository.setRemindLater(true)
        return true
    }

    override fun onPositiveClick(): Boolean {
        analytics.analyticsProvider.tracker().logEvent("MFA Security Checkup Promotion Protect Now Clicked", null)
        navigator.navigateTo(HomeToMitaLinAction("Security Checkup Promotion"))
        checkupRepository.setAlertCount(-1)
        return true
    }
}
