/*
 * Rebuilds the finished screen's two navigation arguments, state and mode, from a bundle. Each is
 * read the same way: check that its type can be stored in a bundle, then read and cast it,
 * throwing if the key is absent or holds null. A returned object therefore always has both values
 * set.
 */
package cloudsync.backup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranenix.authenticator.cloudsync.CloudSyncBackupWorkflow.DisplayMode
import com.dranenix.authenticator.ui.settings.cloudsync.BackupFinishedState
import java.io.Serializable

data class BackupFinishedFragmentArgs(
    val state: BackupFinishedState,
    val mode: DisplayMode
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BackupFinishedFragmentArgs {
            // Set before any read so that custom Parcelable values can be rebuilt with this app's
            // classes.
            bundle.classLoader = BackupFinishedFragmentArgs::class.java.classLoader
            val state: BackupFinishedState
            if (bundle.containsKey("state")) {
                if (!Parcelable::class.java.isAssignableFrom(BackupFinishedState::class.java) &&
                    !Serializable::class.java.isAssignableFrom(BackupFinishedState::class.java)
                ) {
                    throw UnsupportedOperationException(BackupFinishedState::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null becomes null after the nullable cast and reaches the
                // throw; a value of another type fails the cast instead.
                state = bundle.get("state") as BackupFinishedState?
                    ?: throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue")
            }
            val mode: DisplayMode
            if (bundle.containsKey("mode")) {
                if (!Parcelable::class.java.isAssignableFrom(DisplayMode::class.java) &&
                    !Serializable::class.java.isAssignableFrom(DisplayMode::class.java)
                ) {
                    throw UnsupportedOperationException(DisplayMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Read the same way as state; since state is read first, when both are missing the
                // state error is the one reported.
                mode = bundle.get("mode") as DisplayMode?
                    ?: throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            return BackupFinishedFragmentArgs(state, mode)
        }
    }
}
