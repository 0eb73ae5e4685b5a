/*
 * Helpers for the comma-separated "authMethods" string that AuthMethodRepository stores. One
 * helper marks a known AuthMethod valid when the string contains its key, and the other appends a
 * key without duplicating it.
 */
package applock

import app.auth.AuthMethod
import app.auth.ValidityState

object AuthMethodUtils {
    /** The stored "authMethods" value (the receiver) checked for [key]'s method. */
    fun String?.findAndValidate(key: String): AuthMethod? {
        val authMethods = this
        val autoAuth = AuthMethod.all.firstOrNull { it.key == key }
        // Returns null when AuthMethod.all has no entry with this key. Otherwise the validity is
        // set to VALID if the string contains the key, or UNDEFINED if it does not or is null.
        autoAuth?.validity = if (authMethods?.contains(key) == true) ValidityState.VALID else ValidityState.UNDEFINED
        return autoAuth
    }

    /**
     * For example, adding "Fingerprint" to "Pattern" gives "Pattern,Fingerprint", and adding it
     * again returns the same string.
     */
    fun addAuthMethod(authMethods: String?, key: String) : String {
        val list = authMethods?.split(",")?.toMutableList() ?: mutableListOf()
        if (!list.contains(key)) {
            list.add(key)
        }
        return list.joinToString(",")
    }
}
