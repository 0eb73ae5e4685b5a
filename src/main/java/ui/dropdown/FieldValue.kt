package ui.dropdown

import android.os.Parcelable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.parcelize.Parcelize

/**
 * A form field: its text and, while it holds an invalid value, the message saying why. Parcelable,
 * so a form can keep its fields in saved state.
 */
@Parcelize
data class FieldValue(
    val text: String = "",
    val errorMessageResId: Int? = null,
) : Parcelable

/**
 * Sets the field's text; a changed value drops the field's error.
 */
fun updateValue(field: MutableStateFlow<FieldValue>, text: String) {
    field.value = FieldValue(text)
}

/** The same field under the names the manual form and the error text give it. */
typealias InputFieldState = FieldValue
typealias ErrorTextState = FieldValue
