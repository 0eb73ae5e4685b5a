package numberpicker

import android.content.Context
import android.widget.NumberPicker

/**
 * The picker's view: a NumberPicker over the indices of the state's numbers, each shown as its
 * number, starting at the state's index. Turning it sets the state's index and value.
 */
fun SwipeableNumberPickerAndroidView(context: Context, state: SwipeableNumberPickerState): NumberPicker =
    NumberPicker(context).apply {
        val numbers = state.selectableNumbers.value
        minValue = 0
        maxValue = numbers.size - 1
        displayedValues = numbers.map { it.toString() }.toTypedArray()
        value = state.indexState.intValue
        setOnValueChangedListener { _, _, index ->
            state.indexState.intValue = index
            state.valueState.intValue = numbers[index]
        }
    }
