package app.pairing.lambda

import E0.X3_2
import X5.b_2
import androidx.compose.runtime.Composable
import s0.X_2

@Suppress("ktlint:standard:property-naming")
val titleContent: @Composable () -> Unit = { X3_2.b(b_2.F(2131952025)) }

@Suppress("ktlint:standard:property-naming")
val messageContent: @Composable () -> Unit = { X3_2.b(b_2.F(2131952009)) }

/**
 * Button labels are uppercased with Kotlin's locale-invariant uppercase(); title and message are
 * shown as is.
 */
@Suppress("ktlint:standard:property-naming")
val confirmButtonContent: @Composable X_2.() -> Unit = {
    X3_2.b(b_2.F(2131951874).uppercase())
}

@Suppress("ktlint:standard:property-naming")
val cancelButtonContent: @Composable X_2.() -> Unit = {
    X3_2.b(b_2.F(2131951887).uppercase())
}
