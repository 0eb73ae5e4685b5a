/*
 * Carries the account name and client name of a login request result into
 * UserActionResultFragment's arguments, writing both strings to a Parcel and reading them back in
 * the same order.
 */
package com.mivilin.authenticator.fragments;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Helper class to pass auth request parameters to the fragment
 */
public class UserActionResultFragment$LoginRequestResult implements Parcelable {
    String accountName;
    String clientName;

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<UserActionResultFragment$LoginRequestResult> CREATOR = new LoginRequestResultCreator();

    public UserActionResultFragment$LoginRequestResult(String accountName, String clientName) {
        this.accountName = accountName;
        this.clientName = clientName;
    }

    /**
     * Reads accountName before clientName to match the write order in writeToParcel; swapping
     * either side would exchange the two values.
     */
    protected UserActionResultFragment$LoginRequestResult(Parcel in) {
        this.accountName = in.readString();
        this.clientName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountName);
        dest.writeString(this.clientName);
    }
}
