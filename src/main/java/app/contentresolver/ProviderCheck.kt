package app.contentresolver

/** No provider answers the authority. */
object NoProvider

/** The authority belongs to the password manager's package. */
object PwmProvider
