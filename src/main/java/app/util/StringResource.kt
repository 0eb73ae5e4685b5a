/*
 * Calls the Compose stringResource directly, for callers importing this package.
 */
package app.util

import androidx.compose.runtime.Composable

@Composable
fun stringResource(id: Int) = androidx.compose.ui.res.stringResource(id)
