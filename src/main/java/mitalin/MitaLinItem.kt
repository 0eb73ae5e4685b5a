/*
 * Pairs one checkup action with whether the device already satisfies it.
 */
package mitalin

data class MitaLinItem(
    val action: MitaLinAction,
    val isCompleted: Boolean,
)
