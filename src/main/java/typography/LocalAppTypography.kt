/*
 * Exposes the app's typography local under three names in typography.
 */
package typography

val LocalAppTypography = app.typography.LocalAppTypography
val LocalTypography = app.typography.LocalAppTypography
val cache = app.typography.LocalAppTypography
