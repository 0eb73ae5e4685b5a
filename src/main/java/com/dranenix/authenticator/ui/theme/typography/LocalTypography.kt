/*
 * Exposes app.typography.LocalAppTypography in this package as LocalTypography.
 */
package com.dranenix.authenticator.ui.theme.typography

val LocalTypography = app.typography.LocalAppTypography
