/*
 * Opens encrypted SharedPreferences on the application context, using a master key alias that
 * MasterKeyHelper gets or creates.
 */
package app.prefs

import android.content.SharedPreferences
import app.cloudsync.CloudSyncUtils
import app.di.BaseApplication
import app.memory.EncryptedPrefsFactory
import app.memory.MasterKeyHelper

class EncryptedPrefsProvider(
    val appContext: BaseApplication,
    cloudSync: CloudSyncUtils
){
    fun createAead(): Result<SharedPreferences> {
        // Any exception from fetching the key or opening the preferences becomes a failed Result
        // instead of propagating, so callers must check it.
        return runCatching {
            val masterKeyAlias = MasterKeyHelper.getOrCreate(MasterKeyHelper.DEFAULT_SCHEME)

            EncryptedPrefsFactory.create(
                masterKeyAlias = masterKeyAlias,
                context = appContext,
                prefKeyScheme = EncryptedPrefsFactory.PrefKeyScheme.AES256_SIV,
                prefValueScheme = EncryptedPrefsFactory.PrefValueScheme.AES256_GCM
            )
        }
    }
}
