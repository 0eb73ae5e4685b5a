/*
 * Lays out one TOTP list entry as a centered column: issuer header, current passcode with
 * countdown, an optional next code, then the account name. Codes come from OtpGenerator as a
 * remembered flow collected with lifecycle awareness, seeded by a direct generate call so the
 * first frame has a value. The next code is suppressed while the item is hidden, and
 * layoutPosition decides whether it appears in an animated block above the name or on the name
 * line.
 */
package app.home.ui

import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import countdown.CountdownRow as passcodeDisplay
import app.home.ui.AnimatedNextCode as accountNameText
import com.dranenix.authenticator.ui.home.CodePlacementStrategy
import com.dranenix.authenticator.ui.home.ListItem
import totp.OtpGenerator

class TotpListItemContent(
    val padding: PaddingValues,
    val itemState: ListItem.TotpAccount,
    val spacing: Float,
    val label: String,
    val onClick: () -> Unit,
    val onLongClick: () -> Unit,
    val codeRepository: OtpGenerator,
    val layoutPosition: CodePlacementStrategy
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(padding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val itemAccount = itemState
            issuerHeader(
                itemAccount.issuer,
                itemAccount.isFavoriteTutorialShowing,
                Modifier.fillMaxWidth(),
                spacing.dp,
                label,
                onClick,
                onLongClick
            )
            Spacer(Modifier.height(10.dp))
            val params = itemAccount.totpParams
            // Keyed on params, so the flow is rebuilt only when the TOTP parameters change;
            // without remember, every recomposition would start a new flow.
            val codeFlow = remember(params) {
                with(params) {
                    codeRepository.generateFlow(secret, digits, period, algorithm)
                }
            }
            // Not remembered, so it is recomputed on each recomposition; it serves only as the
            // state's value until the flow first emits.
            val initialInfo = with(params) {
                codeRepository.generate(secret, digits, period, algorithm)
            }
            val infoState = codeFlow.collectAsStateWithLifecycle(initialValue = initialInfo)
            val nextPasscode = infoState.value.nextPasscode
            // The next code is not shown while the item is hidden
            val shownNextCode = remember(itemAccount.isHidden, nextPasscode) {
                // Example: isHidden true with a next passcode present gives null; isHidden false
                // passes the passcode through unchanged.
                infoState.value.nextPasscode?.let { if (itemAccount.isHidden) null else it }
            }
            // The fourth argument is true when no next code is shown; secondsRemaining goes in as
            // a lambda so the state is read where the lambda is called rather than at this call.
            passcodeDisplay(
                infoState.value.passcode,
                itemAccount.isHidden,
                infoState.value.isExpiring,
                shownNextCode == null,
                { infoState.value.secondsRemaining },
                infoState.value.period,
                Modifier.fillMaxWidth(),
                label
            )
            if (layoutPosition == CodePlacementStrategy.ABOVE_ACCOUNT_NAME)
                // Used only in the above-name layout; visibility follows shownNextCode, so hiding
                // the item or losing the next code fades and shrinks this block away.
                androidx.compose.animation.AnimatedVisibility(
                    visible = shownNextCode != null,
                    modifier = Modifier.fillMaxWidth(),
                    enter = fadeIn(passcodeAnimationSpec()) + expandVertically(passcodeAnimationSpec()),
                    exit = fadeOut(passcodeAnimationSpec()) + shrinkVertically(passcodeAnimationSpec())
                ) { AccountNameVisibility(shownNextCode, label)(this) }
            Spacer(Modifier.height(10.dp))
            // When placed above, the next code is already shown and is not repeated beside the name
            val c = when (layoutPosition) {
                // In place of the name, the next code goes on the name line and is null when hidden or
                // absent.
                CodePlacementStrategy.REPLACE_ACCOUNT_NAME -> shownNextCode
                CodePlacementStrategy.ABOVE_ACCOUNT_NAME -> null
            }
            accountNameText(itemAccount.accountName, c, Modifier.fillMaxWidth(), label)
        }
    }
}
