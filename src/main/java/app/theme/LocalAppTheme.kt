/*
 * Re-exports theme.LocalAppTheme so that code in app.theme can read it under this name.
 */
package app.theme

val LocalAppTheme = theme.LocalAppTheme
