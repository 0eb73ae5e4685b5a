/*
 * Carries what ChallengeNotification needs: the request token, whether to add deny and accept
 * actions, and display details. The AccountDetails variant in those details decides whether the
 * account rows are filled or hidden.
 */
package notification

data class ChallengeNotificationParams(
    val requestToken: String,
    val enablePushActions: Boolean,
    val additionalInfo: AdditionalInfo
) {
    override fun toString(): String =
        "ClsChallengeNotificationParams(requestToken=$requestToken, enablePushActions=$enablePushActions, additionalInfo=$additionalInfo)"

    data class AdditionalInfo(
        val date: String,
        val ip: String?,
        val device: String,
        val location: String,
        val accountDetails: AccountDetails
    ) {
        sealed interface AccountDetails {
            val issuer: String
            val accountName: String

            /**
             * Stands for missing account data: issuer and name are empty, and
             * ChallengeNotification hides the account views when it sees this value.
             */
            object NoInfoProvided : AccountDetails {
                override val issuer: String = ""
                override val accountName: String = ""

                override fun equals(other: Any?) = this === other || other is NoInfoProvided

                override fun hashCode(): Int = -760046598

                override fun toString(): String = "NoInfoProvided"
            }

            data class TotpToPush(
                override val issuer: String,
                override val accountName: String
            ) : AccountDetails

            data class AppAccount(
                override val accountName: String
            ) : AccountDetails {
                /**
                 * The issuer is a fixed string rather than a constructor value, so equals,
                 * hashCode and copy leave it out.
                 */
                override val issuer: String
                    get() = "Northvault"

                override fun toString(): String = "Northvault(accountName=$accountName)"
            }
        }
    }
}
