/*
 * Draws a dialog-style form for naming an account: a title, single-line issuer and account-name
 * fields bound to a TotpRenameState, and a right-aligned pair of buttons. Each keystroke goes to
 * the state's change handlers. The state's saveEnabled value both enables the primary button and
 * gates the keyboard Done action, so saving from the keyboard follows the same rule as pressing
 * the button.
 */
package app.pairing.lambda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.theme.colors.LocalAppColors
import app.typography.LocalAppTypography
import app.ui.buttons.CustomButton
import app.ui.dropdown.customTextField

class AccountFormContent(
    val title: String,
    val state: TotpRenameState,
    val onPrimaryClick: () -> Unit,
    val onSecondaryClick: () -> Unit,
) {
    /**
     * The operator form lets a constructed instance be called directly as composable content, with
     * the title, state and click callbacks fixed when it is created.
     */
    @Composable
    operator fun invoke() {
        Column {
            Spacer(Modifier.height(24.dp))
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 24.dp),
                color = LocalAppColors.current.text.primary,
                style = LocalAppTypography.current.headings.medium,
            )
            Spacer(Modifier.height(16.dp))
            // The issuer field uses the Next action to hand focus onward; only the account-name
            // field's Done action can submit.
            customTextField(
                text = state.issuerField.value,
                onValueChange = state::onEnteredIssuerChanged,
                modifier = Modifier.padding(horizontal = 24.dp),
                label = AlertButtons.issuerLabel,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                isSingleLine = true,
            )
            Spacer(Modifier.height(8.dp))
            customTextField(
                text = state.accountNameField.value,
                onValueChange = state::onEnteredAccountNameChanged,
                modifier = Modifier.padding(horizontal = 24.dp),
                label = AlertButtons.accountNameLabel,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { if (state.saveEnabled.value) onPrimaryClick() }),
                isSingleLine = true,
            )
            Spacer(Modifier.height(36.dp))
            // With Arrangement.End the buttons sit at the trailing edge in declaration order, so
            // the primary button comes last.
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.End,
            ) {
                CustomButton(
                    onClick = onSecondaryClick,
                    content = AlertButtons.titleContent,
                )
                Spacer(Modifier.width(8.dp))
                CustomButton(
                    onClick = onPrimaryClick,
                    enabled = state.saveEnabled.value,
                    content = AlertButtons.messageContent,
                )
            }
        }
    }
}
