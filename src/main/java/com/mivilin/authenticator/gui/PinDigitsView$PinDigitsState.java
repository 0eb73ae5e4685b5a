/*
 * Holds a PinDigitsView's digit buffer and entered count across a saved-state round trip, writing
 * them after the parent view state and reading them back in the same order.
 */
package com.mivilin.authenticator.gui;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Parcelable class  to persist entered PIN digits
 */
class PinDigitsView$PinDigitsState extends View.BaseSavedState {
    byte enteredCount;
    char[] digits;
    int digitCount;

    public static final Parcelable.Creator<PinDigitsView$PinDigitsState> CREATOR = new PinDigitsStateCreator();


    @Override
    public int describeContents() {
        return super.describeContents();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

        // digitCount is written first so the Parcel constructor can size the array before
        // readCharArray, which needs an array of exactly the written length.
        out.writeInt(digitCount);
        out.writeCharArray(digits);

        out.writeByte(enteredCount);
    }

    public PinDigitsView$PinDigitsState(Parcel parcel) {
        super(parcel);
        digitCount = parcel.readInt();
        digits = new char[digitCount];
        parcel.readCharArray(digits);
        enteredCount = parcel.readByte();
    }

    /**
     * Used when saving; the caller fills the three fields after construction.
     */
    public PinDigitsView$PinDigitsState(Parcelable superState) {
        super(superState);
    }
}
