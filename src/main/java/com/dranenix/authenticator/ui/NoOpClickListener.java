/*
 * Dialog click listener whose onClick does nothing beyond reading MainActivity.delegatedProperties
 * into a local, so any dismissal is left to the dialog itself.
 */
package com.dranenix.authenticator.ui;

import android.content.DialogInterface;

import reflect.PropertyReference;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PropertyReference<Object>[] properties = MainActivity.delegatedProperties;
    }
}
