/*
 * Holds one shared timeout of ninety seconds as a Duration.
 */
package app.config

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Timeout configuration.
 */
internal object TimeoutConfig {
    val timeout: Duration = 90.seconds
}
