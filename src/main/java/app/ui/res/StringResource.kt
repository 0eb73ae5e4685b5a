/*
 * Calls the Compose stringResource directly, for callers importing this package.
 */
package app.ui.res

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable

@Composable
fun stringResource(@StringRes id: Int): String = androidx.compose.ui.res.stringResource(id)
