/*
 * Describes the navigation step from the backup-in-progress screen to the backup-finished screen
 * as a NavDirections value that carries a BackupFinishedState and a DisplayMode. Navigation reads
 * actionId to pick the action and reads arguments to fill the destination's Bundle under the keys
 * "state" and "mode". Equality, hash and string form depend only on these two values, so two
 * actions with equal state and mode are interchangeable.
 */
package cloudsync.backup

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.dranenix.authenticator.R
import com.dranenix.authenticator.cloudsync.CloudSyncBackupWorkflow
import com.dranenix.authenticator.ui.settings.cloudsync.BackupFinishedState
import java.io.Serializable

class BackupInProgressToBackupFinishedAction(val state: BackupFinishedState,
                                             val mode: CloudSyncBackupWorkflow.DisplayMode) : NavDirections {
    override val actionId: Int get() = R.id.action_backupInProgress_to_backupFinished

    /**
     * Builds a new Bundle on every read. Parcelable is tested first, so a type that implements
     * both interfaces is stored as Parcelable. An enum type takes the Serializable branch, because
     * java.lang.Enum implements Serializable.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        // The checks run on the declared classes, so a type that is neither Parcelable nor
        // Serializable fails on every read of arguments, not at construction.
        if (Parcelable::class.java.isAssignableFrom(BackupFinishedState::class.java)) {
            result.putParcelable("state", this.state as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BackupFinishedState::class.java)) {
            result.putSerializable("state", this.state as Serializable)
        } else {
            throw UnsupportedOperationException(BackupFinishedState::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(CloudSyncBackupWorkflow.DisplayMode::class.java)) {
            result.putParcelable("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CloudSyncBackupWorkflow.DisplayMode::class.java)) {
            result.putSerializable("mode", this.mode as Serializable)
        } else {
            throw UnsupportedOperationException(CloudSyncBackupWorkflow.DisplayMode::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is BackupInProgressToBackupFinishedAction) return false
        if (this.state != other.state) return false
        if (this.mode != other.mode) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: a state hash of 2 and a mode hash of 5 give 2 * 31 + 5 = 67. Larger values wrap
        // in Int arithmetic.
        return this.state.hashCode() * 31 + this.mode.hashCode()
    }

    override fun toString(): String {
        return "ActionBackupInProgressFragmentToBackupFinishedFragment(state=${this.state}, mode=${this.mode})"
    }
}
