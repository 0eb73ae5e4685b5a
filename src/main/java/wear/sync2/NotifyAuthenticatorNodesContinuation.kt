/*
 * Notifies authenticator nodes by running the syncer's account sync.
 */
package wear.sync2

import accountsync.AccountSyncer

suspend fun AccountSyncer.notifyAuthenticatorNodes() = syncAccounts()
