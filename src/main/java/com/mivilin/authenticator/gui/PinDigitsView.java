/*
 * Shows one StateImageView per PIN digit and stores the digits passed to setNextDigit until a
 * fixed count, read from a styled attribute at construction, is reached, then hands a copy of them
 * to the listener. Each change updates the child views so that only slots not yet filled are
 * marked active. Digits and count survive saved-state round trips through
 * PinDigitsView$PinDigitsState, and clear() starts over with an empty buffer of the same length.
 */
package com.mivilin.authenticator.gui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dranenix.authenticator.R;
import com.mivilin.authenticator.StyleableAttrs;

/**
 * Helper view type that shows entered state of PIN digits
 */
public class PinDigitsView extends LinearLayout {
    private PinDigitsListener listener;
    /**
     * Index of the next free slot in digits; it stays between 0 and digits.length.
     */
    private byte enteredCount;
    private char[] digits;

    public PinDigitsView(Context context) {
        this(context, null);
    }

    public PinDigitsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinDigitsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PinDigitsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        digits = new char[0];
        if (attrs != null) {
            final TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                    attrs, StyleableAttrs.PinDigitsView, defStyleAttr, defStyleRes
            );

            try {
                // Attribute index 0 gives the digit count; with a default of 0, or with no attrs
                // at all, the buffer is empty and no child views are made.
                digits = new char[typedArray.getInteger(0, 0)];
            } finally {
                typedArray.recycle();
            }
        }

        enteredCount = 0;

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(
                getResources().getDimensionPixelSize(R.dimen.pin_digit_margin_side),
                0,
                getResources().getDimensionPixelSize(R.dimen.pin_digit_margin_side),
                0
        );

        // generate digit views
        for (int i = 0; i < digits.length; i++) {
            // One child view per digit slot; the number of children is fixed here and is not
            // changed when state is restored.
            StateImageView iv = new StateImageView(context);
            iv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.layered_pin_digit));
            iv.configure(0, 255, 0);
            iv.setActive(true);
            addView(iv, lp);
            iv.setDuration(300);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // needed to save the views
        Parcelable superState = super.onSaveInstanceState();

        PinDigitsView$PinDigitsState state = new PinDigitsView$PinDigitsState(superState);

        state.enteredCount = enteredCount;
        state.digitCount = digits.length;
        // The buffer is copied so that later setNextDigit calls do not change the saved state.
        state.digits = new char[digits.length];
        System.arraycopy(digits, 0, state.digits, 0, digits.length);

        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // we need to restore entered digits
        if (!(state instanceof PinDigitsView$PinDigitsState)) {
            super.onRestoreInstanceState(state);
        } else {
            PinDigitsView$PinDigitsState pds = (PinDigitsView$PinDigitsState) state;

            // restore views
            super.onRestoreInstanceState(pds.getSuperState());
            // The restored length replaces the buffer, while the child views built in init stay as
            // they are.
            digits = new char[pds.digits.length];
            System.arraycopy(pds.digits, 0, digits, 0, pds.digits.length);
            enteredCount = pds.enteredCount;

            refreshDigitViews();
        }

    }

    private void refreshDigitViews() {
        View v;

        // Example: with four children and enteredCount 2, children 0 and 1 get setActive(false)
        // and children 2 and 3 get setActive(true).
        for (int i = 0; i < getChildCount(); i++) {
            v = getChildAt(i);
            if (v instanceof StateImageView) {
                ((StateImageView) v).setActive(i > enteredCount - 1);
            }
        }
    }

    public void setNextDigit(char digit) {
        // Once all slots are filled, further digits are ignored until clear() is called.
        if (enteredCount < digits.length) {
            digits[enteredCount] = digit;
            enteredCount++;

            refreshDigitViews();

            // The listener fires only at the moment the last slot is filled, and it gets a copy
            // rather than the live buffer.
            if (enteredCount == digits.length && listener != null) {
                listener.onDigitsEntered(getDigits());
            }
        }
    }

    public void clear() {
        enteredCount = 0;
        // A new zero-filled array of the same length discards the earlier digits.
        digits = new char[digits.length];
        refreshDigitViews();
    }

    public void setListener(PinDigitsListener l) {
        listener = l;
    }

    public char[] getDigits() {
        // Returns a copy, so a caller can overwrite the result without changing the view's state.
        char[] copy = new char[digits.length];
        System.arraycopy(digits, 0, copy, 0, digits.length);

        return copy;
    }
}
