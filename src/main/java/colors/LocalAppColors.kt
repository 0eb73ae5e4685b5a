/*
 * One theme colour local, re-exported under four names callers import.
 */
package colors

val LocalAppColors = app.theme.colors.LocalAppColors
val LocalColors = app.theme.colors.LocalAppColors
val LpaColors = app.theme.colors.LocalAppColors
val LocalExtraAppColors = app.theme.colors.LocalAppColors
