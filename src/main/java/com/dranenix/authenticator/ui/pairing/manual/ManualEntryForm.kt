package com.dranenix.authenticator.ui.pairing.manual

import app.database.Totp
import form.FormField
import form.updateValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/**
 * Each form field is its own mutable flow so a single field can change without rebuilding the
 * others; state merges them.
 */
internal class ManualEntryForm(
    val issuer: MutableStateFlow<FormField>,
    val accountName: MutableStateFlow<FormField>,
    val secretKey: MutableStateFlow<FormField>,
    val folderId: MutableStateFlow<Int>,
    val isAdvancedSettingsEnabled: MutableStateFlow<Boolean>,
    val period: MutableStateFlow<FormField>,
    val digits: MutableStateFlow<FormField>,
    val algorithm: MutableStateFlow<Totp.Algorithm>
) {

    /**
     * Every source is a MutableStateFlow and always has a value, so this emits at once and again
     * on any field change. FormState takes the advanced flag first.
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

    class EntryData(
        val totp: Totp
    )

    /**
     * One snapshot of all field values, in the shape consumed by the screen.
     */
    class FormState(
        val isAdvancedSettingsEnabled: Boolean,
        val issuer: FormField,
        val accountName: FormField,
        val secretKey: FormField,
        val folderId: Int,
        val period: FormField,
        val digits: FormField,
        val algorithm: Totp.Algorithm
    )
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
