/*
 * Persists the mocked account type in app preferences under a single key.
 */
package account.mock

import app.accountstate.AccountType
import app.prefs.NpPreferences

private const val FLAVOR_FREEMIUM_MOCKED_ACCOUNT_TYPE = "freemiumMockedAccountType"

class PreferenceMockedAccountTypeStore(
    private val preferences: NpPreferences
) : MockedAccountTypeStore {

    override fun setMockedAccountType(accountType: AccountType) {
        // UNKNOWN is never stored; removing the key makes a later get return null rather than
        // UNKNOWN.
        if (accountType == AccountType.UNKNOWN) {
            preferences.remove(FLAVOR_FREEMIUM_MOCKED_ACCOUNT_TYPE)
        } else {
            preferences.putEnum(FLAVOR_FREEMIUM_MOCKED_ACCOUNT_TYPE, accountType)
        }
    }

    override fun get(): AccountType? {
        // Checking for the key first keeps an absent value as null instead of the UNKNOWN default.
        if (!preferences.sharedPreferences.contains(FLAVOR_FREEMIUM_MOCKED_ACCOUNT_TYPE)) {
            return null
        }

        return preferences.getEnumPreference(
            key = FLAVOR_FREEMIUM_MOCKED_ACCOUNT_TYPE,
            clazz = AccountType::class,
            default = AccountType.UNKNOWN
        )
    }
}
