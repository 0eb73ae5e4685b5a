/*
 * Deferred producer for the captured MainActivity: each get call passes that activity to
 * IntentHelpersKt.createInsetsController and returns its result, with nothing cached here.
 */
package com.dranenix.authenticator.ui;

import app.extensions.IntentHelpersKt;
import functions.Function0;
import reflect.PropertyReference;

public final class MainActivityProvider implements Function0 {
    public final MainActivity activity;

    public MainActivityProvider(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object get() {
        PropertyReference<Object>[] properties = MainActivity.delegatedProperties;
        return IntentHelpersKt.createInsetsController(this.activity);
    }
}
