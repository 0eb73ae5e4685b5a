/*
 * Turns a rollouts state change into store entries and, when the store reports a change, persists
 * a snapshot of its entries on the background executor.
 */
package app.crashlytics

import android.util.Log
import rollouts.ChallengeDialogState
import rollouts.RolloutsStateSubscriber
import rolloutstore.RolloutEntry
import rolloutstore.RolloutEntryImpl
import rolloutstore.RolloutsController

class RolloutsUpdateHandler(private val controller: RolloutsController) : RolloutsStateSubscriber {
    override fun onRolloutsStateChanged(rolloutsState: ChallengeDialogState) {
        val rolloutAssignmentList: List<RolloutEntry> =
            rolloutsState.rolloutAssignments.map { rolloutAssignment ->
                val rolloutId: String = rolloutAssignment.rolloutId
                val variantId: String = rolloutAssignment.variantId
                val parameterKey: String = rolloutAssignment.parameterKey
                val parameterValue: String = rolloutAssignment.parameterValue
                val templateVersion: Long = rolloutAssignment.templateVersion
                // Keys are cut down to at most 256 characters
                val truncatedKey: String =
                    if (parameterKey.length > 256) parameterKey.substring(0, 256) else parameterKey
                // The constructor takes templateVersion first, then the ids, the key and the
                // value. For example, a 300-character key keeps only its first 256 characters.
                RolloutEntryImpl(
                    templateVersion,
                    rolloutId,
                    variantId,
                    truncatedKey,
                    parameterValue
                )
            }
        // Holding the store's lock keeps update and the currentEntries snapshot together, so the
        // persisted list matches the update that was just applied.
        synchronized(controller.rolloutsStore) {
            // Only persist when the stored rollouts actually changed
            if (controller.rolloutsStore.update(rolloutAssignmentList)) {
                val rolloutsStateToPersist: List<RolloutEntry> =
                    controller.rolloutsStore.currentEntries()
                // The task writes the snapshot taken under the lock, even if the store changes
                // before the background task runs.
                controller.executors.background.submit { controller.persistRollouts(rolloutsStateToPersist) }
            }
        }
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
    }
}
