package challenge

/**
 * Kind of a login challenge: a push login of the company service (CLS) or a TOTP-to-push request.
 */
enum class ChallengeType {
    CLS,
    TOTP_TO_PUSH
}

/** The challenge kind under the name the watch's challenge handler uses. */
typealias ChallengeEvent = ChallengeType

/** The challenge kind under the name the challenge forwarding uses. */
typealias AuthenticationType = ChallengeType
