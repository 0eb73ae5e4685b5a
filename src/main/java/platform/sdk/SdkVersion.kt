/*
 * Returns the platform's SDK extension version for one fixed extension identifier.
 */
package platform.sdk

import android.os.ext.SdkExtensions

object SdkVersion {
    fun extensionVersion(): Int {
        return SdkExtensions.getExtensionVersion(1_000_000)
    }
}
