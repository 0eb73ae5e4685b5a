/*
 * Holds the composable label slots for the rename form as values. The two field labels use plain
 * string resources. The two RowScope slots render button labels in uppercase.
 */
package app.pairing.lambda

import com.dranenix.authenticator.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The rename form's field labels and its two buttons' labels (AccountFormContent). */
object AlertButtons {
@Suppress("ktlint:standard:property-naming")
val issuerLabel: @Composable () -> Unit = { Text(stringResource(R.string.rename_dialog_issuer)) }

@Suppress("ktlint:standard:property-naming")
val accountNameLabel: @Composable () -> Unit = { Text(stringResource(R.string.pairing_account_name)) }

/**
 * Despite its name, this slot renders the dismiss string, uppercased, as a button label.
 */
@Suppress("ktlint:standard:property-naming")
val titleContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.dialog_dismiss).uppercase())
}

/**
 * Despite its name, this slot renders the save string, uppercased, as a button label.
 */
@Suppress("ktlint:standard:property-naming")
val messageContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.rename_dialog_save).uppercase())
}
}
