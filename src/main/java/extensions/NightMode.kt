/*
 * Tells whether dark colours apply: AppCompat's forced night mode if one is set, otherwise the
 * system configuration's night bit.
 */
package extensions

import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate

fun isNightMode(resources: Resources): Boolean {
    return when (AppCompatDelegate.getDefaultNightMode()) {
        1 -> false
        2 -> true
        else -> (resources.configuration.uiMode and 48) == 32
    }
}
