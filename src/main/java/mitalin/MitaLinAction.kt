package mitalin

/**
 * The security checkup's actions, in the order its list shows them.
 */
enum class MitaLinAction {
    EnableFingerprint,
    EnableFingerprintLogin,
    EnablePatternLock,
    EnableCloudSync,
    EnableTapToReveal,
    EnableScreenshots,
    UpdateAuthenticator,
    DisallowLogin,
}
