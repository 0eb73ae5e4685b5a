package app.cloudsync

/** Outcome of checking the installed password manager's signing certificates. */
sealed interface PwmSignatureCheck

data object ValidSignatures : PwmSignatureCheck

/** The password manager is not installed, so there are no signatures to check. */
data object NoPackageSignatures : PwmSignatureCheck
