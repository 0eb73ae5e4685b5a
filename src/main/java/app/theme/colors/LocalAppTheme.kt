/*
 * Re-exports theme.LocalAppTheme so that code in app.theme.colors can read it under this name.
 */
package app.theme.colors

val LocalAppTheme = theme.LocalAppTheme
