/*
 * Describes the navigation step from the finished-backup screen to the in-progress screen, with
 * the display mode as its only argument. The navigation library reads actionId to find the
 * destination and arguments to build the bundle, which the destination's args class reads back
 * under the same "mode" key.
 */
package cloudsync.backup

import com.dranenix.authenticator.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranenix.authenticator.cloudsync.CloudSyncBackupWorkflow.DisplayMode
import java.io.Serializable

data class ActionBackupFinishedFragmentToBackupInProgressFragment(
    val mode: DisplayMode
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_backupFinishedFragment_to_backupInProgressFragment
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The test is on the declared type, not the value, so every mode takes the same
            // branch.
            if (Parcelable::class.java.isAssignableFrom(DisplayMode::class.java)) {
                bundle.putParcelable("mode", mode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DisplayMode::class.java)) {
                bundle.putSerializable("mode", mode as Serializable)
            } else {
                throw UnsupportedOperationException(
                    "${DisplayMode::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return bundle
        }
}
