/*
 * Exposes app.theme.colors.LocalAppColors under the same name in this package.
 */
package app.ui.theme

val LocalAppColors = app.theme.colors.LocalAppColors
