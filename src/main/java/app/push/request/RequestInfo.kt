/*
 * Read-only fields that PushRequestInfo and TotpRequestInfo both expose to callers.
 */
package app.push.request

interface RequestInfo {
    val accountId: String
    val providerName: String
    val requestToken: String
    val expirationDeviceTimeMs: Long
}
