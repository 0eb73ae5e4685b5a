/*
 * Holds shared composable lambdas: lambda4 passes its T2 to S2_2.b as hostState with lambda3 as
 * snackbar, and lambda3 hands each G2_2 to DataSection with null.
 */
package app.ui.layout

import androidx.compose.runtime.Composable
import app.ui.data.DataSection
import E0.G2_2
import E0.S2_2
import E0.T2

object ComposableSingletons {
    /**
     * An empty body, so this slot composes nothing.
     */
    val lambda1: @Composable () -> Unit = {}
    val lambda2: @Composable () -> Unit = {}
    val lambda3: @Composable (G2_2) -> Unit = { data ->
        DataSection(data, null)
    }
    val lambda4: @Composable (T2) -> Unit = {
        S2_2.b(
            hostState = it,
            snackbar = lambda3,
        )
    }
    val lambda5: @Composable () -> Unit = {}
}
