/*
 * Rebuilds the in-progress screen's single mode argument from a bundle. It checks that the type
 * can be stored in a bundle and throws if the key is missing or its value is null.
 */
package cloudsync.backup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranenix.authenticator.cloudsync.CloudSyncBackupWorkflow.DisplayMode
import java.io.Serializable

data class BackupInProgressFragmentArgs(
    val mode: DisplayMode
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BackupInProgressFragmentArgs {
            // Set before reading so that a Parcelable mode can be rebuilt with this app's classes.
            bundle.classLoader = BackupInProgressFragmentArgs::class.java.classLoader
            val mode: DisplayMode
            if (bundle.containsKey("mode")) {
                if (!Parcelable::class.java.isAssignableFrom(DisplayMode::class.java) &&
                    !Serializable::class.java.isAssignableFrom(DisplayMode::class.java)
                ) {
                    throw UnsupportedOperationException(DisplayMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A value of another type fails the cast rather than reaching the null check.
                mode = bundle.get("mode") as DisplayMode?
                    ?: throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            return BackupInProgressFragmentArgs(mode)
        }
    }
}
