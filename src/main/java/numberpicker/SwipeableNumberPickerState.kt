package numberpicker

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * If selectedValue is not in the list, the selection falls back to the first number at index 0.
 */
class SwipeableNumberPickerState(
    selectedValue: Int,
    selectableNumbers: List<Int>,
) {
    /**
     * The selectable numbers the state was created with.
     */
    val numbers: List<Int> = selectableNumbers

    /**
     * An observable of the selectable numbers that can be chosen on the `SwipeableNumberPicker`.
     */
    val selectableNumbers = mutableStateOf(selectableNumbers)

    /**
     * An observable of the selected index.
     */
    val indexState = mutableIntStateOf(selectableNumbers.indexOf(selectedValue))

    /**
     * An observable of the selected value.
     */
    val valueState = mutableIntStateOf(selectedValue)

    /**
     * indexOf gives -1 for a missing value, so init resets both states. An empty list is rejected
     * before first() could throw.
     */
    init {
        if (selectableNumbers.isEmpty()) {
            throw IllegalArgumentException("selectableNumbers are empty!")
        } else if (selectableNumbers.contains(selectedValue).not()) {
            indexState.intValue = 0
            valueState.intValue = selectableNumbers.first()
        }
    }

    /**
     * State Class for the SwipeableNumberPicker Composable.
     * Use this class mainly to persist the state of the `SwipeableNumberPicker`.
     *
     * @property selectedValue The actual selected value.
     * @property selectableNumbers The selectable numbers you can choose from.
     */
    class SwipeableNumberPickerStateSaveable(
        val selectedValue: Int,
        val selectableNumbers: List<Int>,
    ) : Parcelable {
        /**
         * No file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Equality compares the value and the list contents, and stays consistent with hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SwipeableNumberPickerStateSaveable) return false

            if (selectedValue != other.selectedValue) return false
            if (selectableNumbers != other.selectableNumbers) return false
            return true
        }

        override fun hashCode(): Int {
            var result = selectedValue.hashCode()
            result = 31 * result + selectableNumbers.hashCode()
            return result
        }

        override fun toString(): String {
            return "SwipeableNumberPickerStateSaveable(selectedValue=$selectedValue, selectableNumbers=$selectableNumbers)"
        }

        /**
         * Writes the selected value, then the count, then each number. createFromParcel reads them
         * back in this same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(selectedValue)
            dest.writeInt(selectableNumbers.size)
            for (number in selectableNumbers) {
                dest.writeInt(number)
            }
        }

        companion object {
            @JvmField
            val CREATOR = SwipeableNumberPickerStateSaveableCreator()
        }

        class SwipeableNumberPickerStateSaveableCreator :
            Parcelable.Creator<SwipeableNumberPickerStateSaveable> {

            override fun createFromParcel(parcel: Parcel): SwipeableNumberPickerStateSaveable {
                val selectedValue = parcel.readInt()
                val size = parcel.readInt()
                // Reads exactly size ints, in the order they were written.
                val selectableNumbers = MutableList(size) { parcel.readInt() }
                return SwipeableNumberPickerStateSaveable(
                    selectedValue = selectedValue,
                    selectableNumbers = selectableNumbers,
                )
            }

            override fun newArray(size: Int): Array<SwipeableNumberPickerStateSaveable?> {
                return arrayOfNulls(size)
            }
        }
    }
}
