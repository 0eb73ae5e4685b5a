/*
 * Immutable record of fourteen strings that writes itself into an Android Parcel, each string as
 * its own numbered field inside one object header. The constructor takes the values in the same
 * order as the field numbers, so the nth argument is written as field n; CREATOR supplies the
 * matching Parcelable creator.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import parcelable.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

public final class ContactRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ContactRecord> CREATOR = new TextRecordCreator();

    public final String firstValue;

    public final String secondValue;

    public final String thirdValue;

    public final String fourthValue;

    public final String fifthValue;

    public final String sixthValue;

    public final String seventhValue;

    public final String eighthValue;

    public final String ninthValue;

    public final String tenthValue;

    public final String eleventhValue;

    public final String twelfthValue;

    public final String thirteenthValue;

    public final String fourteenthValue;

    /**
     * Stores each argument as given, with no null or format checks; argument order is the
     * contract, since swapping two parameters of the same String type compiles silently and
     * changes which parcel field each value lands in.
     */
    public ContactRecord(String firstValue, String secondValue, String thirdValue, String fourthValue, String fifthValue, String sixthValue, String seventhValue, String eighthValue, String ninthValue, String tenthValue, String eleventhValue, String twelfthValue, String thirteenthValue, String fourteenthValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
        this.seventhValue = seventhValue;
        this.eighthValue = eighthValue;
        this.ninthValue = ninthValue;
        this.tenthValue = tenthValue;
        this.eleventhValue = eleventhValue;
        this.twelfthValue = twelfthValue;
        this.thirteenthValue = thirteenthValue;
        this.fourteenthValue = fourteenthValue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start position must be kept for finishHeader, which closes the header after all
        // fourteen strings; anything written after that call falls outside the object.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // Field numbers run 1 to 14 in declaration order, and anything matching fields by number
        // depends on them staying unchanged when the class is edited.
        SafeParcelWriter.writeString(parcel, this.firstValue, 1);
        SafeParcelWriter.writeString(parcel, this.secondValue, 2);
        SafeParcelWriter.writeString(parcel, this.thirdValue, 3);
        SafeParcelWriter.writeString(parcel, this.fourthValue, 4);
        SafeParcelWriter.writeString(parcel, this.fifthValue, 5);
        SafeParcelWriter.writeString(parcel, this.sixthValue, 6);
        SafeParcelWriter.writeString(parcel, this.seventhValue, 7);
        SafeParcelWriter.writeString(parcel, this.eighthValue, 8);
        SafeParcelWriter.writeString(parcel, this.ninthValue, 9);
        SafeParcelWriter.writeString(parcel, this.tenthValue, 10);
        SafeParcelWriter.writeString(parcel, this.eleventhValue, 11);
        SafeParcelWriter.writeString(parcel, this.twelfthValue, 12);
        SafeParcelWriter.writeString(parcel, this.thirteenthValue, 13);
        SafeParcelWriter.writeString(parcel, this.fourteenthValue, 14);
        SafeParcelWriter.finishHeader(parcel, headerStart);
    }
}
