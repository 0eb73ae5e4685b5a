/*
 * Holds the editable fields of a manually entered account as state flows, merges them into one
 * FormState stream for the screen, and checks them before an entry is built. Each text field is a
 * FieldValue carrying text and an error message id. validate writes those ids back into the same
 * flows, so errors reach the screen through state. saveState copies the eight constructor fields
 * into a Bundle for a SavedStateRegistry, and editedAccountId is not among them.
 */
package com.dranenix.authenticator.ui.pairing.manual

import android.os.Bundle
import android.os.Parcelable
import androidx.savedstate.SavedStateRegistry
import app.database.Folder
import app.database.Totp
import com.dranenix.authenticator.R
import com.dranenix.authenticator.encryption.authenticator.Base32String
import com.dranenix.authenticator.manager.TotpParser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.parcelize.Parcelize
import ui.dropdown.FieldValue
import ui.dropdown.updateValue

/**
 * Defaults describe a blank new entry: empty text fields, the OTHERS folder, advanced settings
 * off, period text "30", digits text "6" and the parser's default algorithm.
 */
class ManualEntryForm(
    val issuer: MutableStateFlow<FieldValue> = MutableStateFlow(FieldValue()),
    val accountName: MutableStateFlow<FieldValue> = MutableStateFlow(FieldValue()),
    val secretKey: MutableStateFlow<FieldValue> = MutableStateFlow(FieldValue()),
    val folderId: MutableStateFlow<Int> = MutableStateFlow(Folder.FolderConstants.OTHERS.id),
    val isAdvancedSettingsEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val period: MutableStateFlow<FieldValue> = MutableStateFlow(FieldValue("30")),
    val digits: MutableStateFlow<FieldValue> = MutableStateFlow(FieldValue("6")),
    val algorithm: MutableStateFlow<Totp.HashAlgorithm> = MutableStateFlow(DEFAULT_ALGORITHM)
) : SavedStateRegistry.SavedStateProvider {

    /**
     * The account being edited, -1 while a new account is entered.
     */
    val editedAccountId = MutableStateFlow(-1)

    /**
     * Emits once every flow has a value, which state flows have at once, then again on any change.
     * The lambda receives values in flow order while FormState takes the advanced flag first, so
     * both orders must be kept in step.
     */
    val state: Flow<FormState> = combine(
        issuer,
        accountName,
        secretKey,
        folderId,
        isAdvancedSettingsEnabled,
        period,
        digits,
        algorithm
    ) { issuerField, accountNameField, secretKeyField, folder, advancedEnabled, periodField, digitsField, selectedAlgorithm ->
        FormState(
            advancedEnabled,
            issuerField,
            accountNameField,
            secretKeyField,
            folder,
            periodField,
            digitsField,
            selectedAlgorithm
        )
    }

    fun digitsChanged(value: String) {
        updateValue(digits, value)
    }

    /**
     * Marks each field that holds no usable value with its message and returns the entry only when
     * every field is usable. The secret is read without spaces, in capitals, as Base32.
     */
    internal fun validate(): Valid? {
        // valid starts true and only a failing check clears it. All four checks run even after one
        // fails, so every bad field gets its message in one pass.
        var valid = true
        fun check(field: MutableStateFlow<FieldValue>, isValid: (String) -> Boolean, messageResId: Int) {
            // Trimmed text is tested, so a field holding only spaces counts as empty; a passing
            // field is left untouched, keeping any message it already had.
            if (!isValid(field.value.text.trim())) {
                field.value = field.value.copy(errorMessageResId = messageResId)
                valid = false
            }
        }
        check(accountName, { it.isNotEmpty() }, R.string.manual_entry_error_required)
        check(secretKey, { it.isNotEmpty() }, R.string.manual_entry_error_required)
        // The same bounds TotpParser takes from an otpauth link
        check(period, { (it.toIntOrNull() ?: 0) >= 5 }, R.string.manual_entry_error_period)
        // For example " 8 " trims to 8 and passes, while "10" or "abc" fails.
        check(digits, { (it.toIntOrNull() ?: 0) in 6..9 }, R.string.manual_entry_error_digits)
        if (!valid) return null
        // toInt cannot throw here because period and digits passed their checks on the same
        // trimmed text. The secret loses all whitespace and is uppercased, so "abcd efgh" becomes
        // "ABCDEFGH". Issuer may be empty, since nothing checks it.
        return Valid(
            EntryData(
                issuer = issuer.value.text.trim(),
                accountName = accountName.value.text.trim(),
                secretKey = secretKey.value.text.replace("\\s+".toRegex(), "").uppercase(),
                period = period.value.text.trim().toInt(),
                digits = digits.value.text.trim().toInt(),
                algorithm = algorithm.value,
                folderId = folderId.value
            )
        )
    }

    /**
     * Text fields go in as Parcelable FieldValue objects and the algorithm as its enum name, so
     * renaming a constant changes the stored string.
     */
    override fun saveState(): Bundle = Bundle().apply {
        putParcelable("issuer", issuer.value)
        putParcelable("account_name", accountName.value)
        putParcelable("secret_key", secretKey.value)
        putInt("folder_id", folderId.value)
        putBoolean("advanced_settings_expanded", isAdvancedSettingsEnabled.value)
        putParcelable("period", period.value)
        putParcelable("digits", digits.value)
        putString("algorithm", algorithm.value.name)
    }

    @Parcelize
    data class EntryData(
        val issuer: String,
        val accountName: String,
        val secretKey: String,
        val period: Int,
        val digits: Int,
        val algorithm: Totp.HashAlgorithm,
        val folderId: Int
    ) : Parcelable {
        /** The secret decodes as Base32. */
        fun isSecretKeyValid() = try {
            // A secret that decodes to no bytes also counts as invalid; any exception other than
            // DecodingException propagates.
            Base32String.decode(secretKey).isNotEmpty()
        } catch (e: Base32String.DecodingException) {
            false
        }
    }

    class FormState(
        val isAdvancedSettingsEnabled: Boolean,
        val issuer: FieldValue,
        val accountName: FieldValue,
        val secretKey: FieldValue,
        val folderId: Int,
        val period: FieldValue,
        val digits: FieldValue,
        val algorithm: Totp.HashAlgorithm
    )

    companion object {
        /**
         * Taken from TotpParser, so manual and parsed entries share one default.
         */
        val DEFAULT_ALGORITHM = TotpParser.DEFAULT_ALGORITHM
    }
}

// Combines eight flows into one, passing the latest value of each to the transform.
@Suppress("UNCHECKED_CAST")
private fun <T1, T2, T3, T4, T5, T6, T7, T8, R> combine(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    flow7: Flow<T7>,
    flow8: Flow<T8>,
    transform: suspend (T1, T2, T3, T4, T5, T6, T7, T8) -> R
): Flow<R> = combine(listOf(flow1, flow2, flow3, flow4, flow5, flow6, flow7, flow8)) { values ->
    transform(
        values[0] as T1,
        values[1] as T2,
        values[2] as T3,
        values[3] as T4,
        values[4] as T5,
        values[5] as T6,
        values[6] as T7,
        values[7] as T8
    )
}
