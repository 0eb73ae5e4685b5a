/*
 * Gives app.typography's LocalAppTypography two names here, and both point to the same composition
 * local.
 */
package app.theme.typography

val LocalAppTypography = app.typography.LocalAppTypography
val LocalTypography = app.typography.LocalAppTypography
