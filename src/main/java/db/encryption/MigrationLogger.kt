/*
 * Reports the start, success and failure of the database encryption migration, both as analytics
 * events and as verbose logs under one tag.
 */
package db.encryption

import analytics.AnalyticsParams
import app.crypto.KeyMaterialFactory
import app.sqlite.BlobLiteralEncoder
import keys.BinaryValue
import keystore.KeyStoreProvider
import logging.Logger2

internal class MigrationLogger(
    val resolver: KeyTypeResolver,
    val keyStore: KeyMaterialFactory,
    encoder: BlobLiteralEncoder,
    val keyChecker: KeyStoreProvider,
    val analytics: AnalyticsHolder
) {

    /**
     * The failure event carries the step's label in its parameters, while the log line prints the
     * step through its toString.
     */
    fun logMigrationFailure(step: AnalyticsHolder.FailureStep) {
        val params = AnalyticsParams()
        params.put(step.label, "Step")
        analytics.tracker.get()
            .logEvent("MFA Database Encryption Migration Failure", params)
        Logger2.logVerbose(
            "tagdatabase", "database encryption migration failed at step $step"
        )
    }

    fun logMigrationCompleted() {
        // The tracker is fetched from its holder on every call rather than kept.
        analytics.tracker.get()
            .logEvent("MFA Database Encryption Migration Completed", null)
        // The success message always names RAW_KEY as the target type.
        Logger2.logVerbose(
            "tagdatabase", "database encryption migration success to key type: " +
                    "${BinaryValue.KeyType.RAW_KEY}"
        )
    }

    fun logMigrationStarted() {
        analytics.tracker.get()
            .logEvent("MFA Database Encryption Migration Started", null)
        Logger2.logVerbose(
            "tagdatabase", "database encryption migration to key type " +
                    "${BinaryValue.KeyType.RAW_KEY} started"
        )
    }
}
