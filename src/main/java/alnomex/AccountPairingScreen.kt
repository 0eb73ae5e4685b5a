/*
 * Exposes the loading package's AccountPairingScreen in this package, with no arguments.
 */
package alnomex

import androidx.compose.runtime.Composable

@Composable
fun AccountPairingScreen() = app.ui.loading.AccountPairingScreen()
