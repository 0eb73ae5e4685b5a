/*
 * Saves a manually entered TOTP account and turns the repository outcome into UI feedback. The
 * form fields are packed into a TotpParser.TotpResult, the pairing attempt is reported to
 * analytics, and the result is handed to the account repository with the chosen folder and
 * overwrite flag. Success navigates to the result screen, an error posts a snackbar message, and
 * the duplicate and wrong-authenticator cases set "dialog_state" in savedStateHandle for the
 * screen to show.
 */
package com.dranenix.authenticator.ui.pairing.manual

import account.add.AddAccountSource
import account.add.AddAccountSource.AccountSource
import account.add.AddAccountSource.AuthMethod
import account.add.AddAccountUseCase.AddAccountResult
import com.dranenix.authenticator.R
import com.dranenix.authenticator.manager.TotpParser
import com.dranenix.authenticator.ui.result.ResultType
import com.dranenix.authenticator.ui.pairing.manual.ManualEntryForm.EntryData
import app.di.AddAccountResultAction

internal suspend fun ManualEntryViewModel.addTotpAccount(
    manualEntry: EntryData,
    replaceAccount: Boolean,
) {
    val parseResult = TotpParser.TotpResult(
        manualEntry.secretKey,
        manualEntry.issuer,
        manualEntry.accountName,
        manualEntry.period,
        manualEntry.digits,
        manualEntry.algorithm,
        null
    )

    val source = AccountSource.MANUAL
    // LPA is chosen only when the parsed result reports a push setup request token; otherwise the
    // method is TOTP.
    val authMethod = if (parseResult.hasPushSetupRequestToken()) AuthMethod.LPA else AuthMethod.TOTP
    // Tracking runs before the add call, so an attempt is recorded even when saving fails.
    accountRepository.analytics.tracker.trackPairInitiated(
        AddAccountSource.sourceName(source),
        AddAccountSource.authMethodName(authMethod)
    )

    when (
        val result = accountRepository.addTotpAccount(
            result = parseResult,
            source = source,
            folderId = manualEntry.folderId,
            overwrite = replaceAccount
        )
    ) {
        is AddAccountResult.Success -> {
            navigator.navigateTo(AddAccountResultAction(1120, ResultType.ADDED))
        }

        is AddAccountResult.Error -> {
            messenger.addMessage(R.string.manual_entry_message_account_creation_failure)
        }

        is AddAccountResult.AccountAlreadyExists -> {
            // The entered data travels with this state, unlike WrongAuthenticatorUsed, which
            // carries none.
            savedStateHandle["dialog_state"] =
                ManualAlnoMexState.AccountAlreadyExists(manualEntry)
        }

        is AddAccountResult.WrongAuthenticatorUsed -> {
            savedStateHandle["dialog_state"] =
                ManualAlnoMexState.WrongAuthenticatorUsed
        }
    }
}
