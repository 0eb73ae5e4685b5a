/*
 * Backs a checkbox preference with AppPrefs, storing its state as the string "1" or "0" instead of
 * a boolean, with the mapping optionally inverted by a "reverse" XML attribute. Reads and writes
 * both go through AppPrefs under the preference key.
 */
package com.dranenix.lpandroid.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;

import com.mivilin.authenticator.AppPrefs;

public class LPCheckBoxPreference extends CheckBoxPreference {

    // When set, the stored value is the inverse of the checked state.
    private boolean reverse = false;

    public LPCheckBoxPreference(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
        loadReverseSetting(attrs);
    }

    public LPCheckBoxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadReverseSetting(attrs);
    }

    /**
     * Without attributes, reverse stays false, so checked means "1".
     */
    public LPCheckBoxPreference(Context context) {
        super(context);
    }

    private void loadReverseSetting(AttributeSet attrs) {
        // A null namespace reads an unprefixed "reverse" attribute; it defaults to false.
        reverse = attrs.getAttributeBooleanValue(null, "reverse", false);
    }

    @Override
    public SharedPreferences getSharedPreferences() {
        return AppPrefs.getPreferences();
    }

    @Override
    protected boolean getPersistedBoolean(
            boolean defaultReturnValue) {
        if (shouldPersist()) {
            // Any stored value other than "1" counts as "0"; with reverse set, "1" yields
            // unchecked.
            return AppPrefs.getString(getKey()).equals("1") == !reverse;
        }

        return defaultReturnValue;
    }

    @Override
    protected boolean persistBoolean(boolean value) {
        if (shouldPersist()) {
            // Compares against the currently stored state and skips the write when nothing
            // changes.
            if (value == getPersistedBoolean(!value)) {
                return true;
            }

            AppPrefs.putString(getKey(), (value == !reverse) ? "1" : "0");
            return true;
        }

        return false;
    }
}
