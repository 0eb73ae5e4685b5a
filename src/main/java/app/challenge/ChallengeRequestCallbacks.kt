package app.challenge

/** A row click of the auth-method list, with the id of the row's method (106 fingerprint, 107 PIN). */
typealias ChallengeRequestCallbacks = (Int) -> Unit
