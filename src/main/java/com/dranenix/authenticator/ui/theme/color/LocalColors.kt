/*
 * Exposes app.theme.colors.LocalAppColors in this package as LocalColors.
 */
package com.dranenix.authenticator.ui.theme.color

val LocalColors = app.theme.colors.LocalAppColors
