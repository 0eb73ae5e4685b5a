package app.util

import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics

/**
 * Merges the semantics of the children into this node, so accessibility reads them as one.
 */
fun Modifier.mergeDescendants(): Modifier = semantics(mergeDescendants = true) {}

/** [modifier] with its descendants merged, under the call form some screens use. */
@JvmName("mergeDescendantsOf")
fun mergeDescendants(modifier: Modifier): Modifier = modifier.mergeDescendants()

/** True on a watch (the system feature of Wear OS devices), where icons are drawn larger. */
@Composable
fun isWatchDevice(): Boolean =
    LocalContext.current.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)
