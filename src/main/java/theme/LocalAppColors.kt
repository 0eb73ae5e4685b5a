/*
 * Exposes the app's colour composition local under the theme package.
 */
package theme

val LocalAppColors = app.theme.colors.LocalAppColors
