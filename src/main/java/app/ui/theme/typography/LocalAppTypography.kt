/*
 * Exposes app.typography.LocalAppTypography under the same name in this package.
 */
package app.ui.theme.typography

val LocalAppTypography = app.typography.LocalAppTypography
