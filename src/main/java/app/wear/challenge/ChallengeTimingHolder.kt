/*
 * Holds a SyncLogger and a TimeProvider as private constructor properties, nothing more.
 */
package app.wear.challenge

import accountsync.SyncLogger
import totp.TimeProvider

class ChallengeTimingHolder(private val logger: SyncLogger, private val timeProvider: TimeProvider)
