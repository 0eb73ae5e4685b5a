/*
 * Carries the DisplayMode for the global action to the cloud backup navigation graph and writes it
 * into a new Bundle under "mode" each time arguments is read. equals, hashCode and toString depend
 * only on that mode, so two actions with the same mode are interchangeable.
 */
package app.di

import androidx.navigation.NavDirections
import android.os.Bundle
import com.dranenix.authenticator.R
import android.os.Parcelable
import com.dranenix.authenticator.cloudsync.CloudSyncBackupWorkflow
import java.io.Serializable

class CloudBackupAction(val mode: CloudSyncBackupWorkflow.DisplayMode) : NavDirections {

    override val actionId: Int
        get() = R.id.actionGlobalCloudBackupNavigation

    /** A new `Bundle` with the arguments for the action. */
    override val arguments: Bundle get() {
        val __result = Bundle()
        // The test is on the declared DisplayMode class. If it is neither Parcelable nor
        // Serializable, reading arguments throws UnsupportedOperationException on every call.
        if (Parcelable::class.java.isAssignableFrom(CloudSyncBackupWorkflow.DisplayMode::class.java)) {
            // The cast cannot fail here, because the branch is chosen only after checking that the
            // declared class is Parcelable.
            __result.putParcelable("mode", mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CloudSyncBackupWorkflow.DisplayMode::class.java)) {
            __result.putSerializable("mode", mode as Serializable)
        } else {
            throw UnsupportedOperationException(
                CloudSyncBackupWorkflow.DisplayMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return __result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CloudBackupAction) return false
        if (mode != other.mode) return false
        return true
    }

    override fun hashCode(): Int {
        var __result = 0
        // With one field the result is 31*0 + mode.hashCode(), which is just the mode's own hash.
        __result = 31 * __result + mode.hashCode()
        return __result
    }

    override fun toString(): String {
        // The text names the action id, not the class, so logs show the navigation action that was
        // built.
        return "ActionGlobalCloudBackupNavigation(mode=$mode)"
    }
}
