/*
 * Forwards a drawable resource id to Compose's painterResource and returns its painter.
 */
package app.painter

import androidx.compose.runtime.Composable

@Composable
fun painterResource(id: Int) = androidx.compose.ui.res.painterResource(id)
