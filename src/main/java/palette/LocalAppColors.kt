/*
 * Exposes the app's colour composition local under the palette package.
 */
package palette

val LocalAppColors = app.theme.colors.LocalAppColors
