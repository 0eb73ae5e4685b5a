/*
 * Builds a NumberPicker inside a theme wrapper, so the picker takes its styling from
 * NumberPickerTextColorStyle.
 */
package com.dranenix.lpandroid.prefs;

import android.content.Context;
import android.support.v7.view.ContextThemeWrapper;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.dranenix.authenticator.R;

public class ThemedNumberPicker extends NumberPicker {

    public ThemedNumberPicker(Context context) {
        this(context, null);
    }

    public ThemedNumberPicker(Context context, AttributeSet attributeSet) {
        // The wrapper is applied before NumberPicker's own construction runs.
        super(new ContextThemeWrapper(context, R.style.NumberPickerTextColorStyle), attributeSet);
    }
}
