/*
 * Holds the current unknown-user step that UnknownUserScreen animates to.
 */
package com.dranenix.authenticator.ui.watch.pwm

data class UnknownUserState(
    val unknownUserFlow: ChallengeDialogState
)
