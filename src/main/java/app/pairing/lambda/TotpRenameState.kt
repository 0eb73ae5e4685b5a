/*
 * Holds the editable issuer and account name of a rename dialog next to the values it started
 * with, as Compose state. Every edit goes through the onEntered…Changed setters, which recompute
 * whether Save is allowed. The companion Saver flattens the state into a Parcelable
 * TotpRenameDialogSaveable and rebuilds it through those same setters. This way saveEnabled is
 * derived again on restore rather than stored.
 */
package app.pairing.lambda

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver

/**
 * State for a rename dialog that allows editing two text fields (e.g. issuer and account name).
 *
 * It keeps track of the originally provided values and whether the "Save" button should be enabled.
 */
class TotpRenameState(
    val originalIssuer: String,
    val originalAccountName: String
) {
    /**
     * Starts false and is written only by updateSaveEnabled.
     */
    val saveEnabled: MutableState<Boolean>

    val issuerField: MutableState<String>
    val accountNameField: MutableState<String>

    init {
        // Fields start equal to the originals, so Save stays off until something is changed.
        this.issuerField = mutableStateOf(this.originalIssuer)
        this.accountNameField = mutableStateOf(this.originalAccountName)
        this.saveEnabled = mutableStateOf(false)
    }

    fun onEnteredIssuerChanged(issuer: String) {
        issuerField.value = issuer
        updateSaveEnabled()
    }

    fun onEnteredAccountNameChanged(accountName: String) {
        accountNameField.value = accountName
        updateSaveEnabled()
    }

    /**
     * Both fields must be checked because the changed test spans both. For example, with originals
     * "Acme"/"bob", entering issuer "Acme2" enables Save. Setting the account to "  " disables it
     * after trim. Reverting to "Acme"/"bob" disables it again. A blank issuer can still enable
     * Save.
     */
    fun updateSaveEnabled() {
        // Despite its name, this is true when either field differs from its original.
        val issuerValid = issuerField.value != originalIssuer ||
                accountNameField.value != originalAccountName

        this.saveEnabled.value = issuerValid && accountNameField.value.trim().isNotEmpty()
    }

    companion object {
        /** Keeps the originals and the entered values; restoring enters them again. */
        val Saver = Saver<TotpRenameState, TotpRenameDialogSaveable>(
            save = { TotpRenameDialogSaveable(it.originalIssuer, it.originalAccountName, it.issuerField.value, it.accountNameField.value) },
            restore = {
                TotpRenameState(it.originalIssuer, it.originalAccountName).apply {
                    // Restoring through the setters recomputes saveEnabled; after the second call
                    // it reflects both restored fields.
                    onEnteredIssuerChanged(it.enteredIssuer)
                    onEnteredAccountNameChanged(it.enteredAccountName)
                }
            },
        )
    }

    /**
     * Parcelable, so the saved value can be written to an Android Bundle. RenameDialog also uses
     * it as the Save payload.
     */
    data class TotpRenameDialogSaveable(
        val originalIssuer: String,
        val originalAccountName: String,
        val enteredIssuer: String,
        val enteredAccountName: String
    ) : Parcelable {
        /**
         * Zero, since no file descriptors are written.
         */
        override fun describeContents(): Int = 0

        /**
         * Write order must match the read order in createFromParcel, or the fields would be
         * swapped on restore.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(originalIssuer)
            dest.writeString(originalAccountName)
            dest.writeString(enteredIssuer)
            dest.writeString(enteredAccountName)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TotpRenameDialogSaveable> = object : Parcelable.Creator<TotpRenameDialogSaveable> {
                // The !! holds because writeToParcel always writes four non-null strings.
                override fun createFromParcel(parcel: Parcel): TotpRenameDialogSaveable = TotpRenameDialogSaveable(
                    originalIssuer = parcel.readString()!!,
                    originalAccountName = parcel.readString()!!,
                    enteredIssuer = parcel.readString()!!,
                    enteredAccountName = parcel.readString()!!
                )

                override fun newArray(size: Int): Array<TotpRenameDialogSaveable?> = arrayOfNulls(size)
            }
        }
    }
}
