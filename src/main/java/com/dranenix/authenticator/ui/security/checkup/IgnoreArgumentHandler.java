package com.dranenix.authenticator.ui.security.checkup;

import mitalin.MitaLinAction;

import com.dranenix.authenticator.ui.tutorial.TutorialPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/* No-op handler; the variant only selects which argument type is checked. */
public final class IgnoreArgumentHandler implements Function1 {
    public final int variant;

    @Override
    public final Object invoke(Object obj) {
        // Variant 0 expects a MitaLinAction, and any other value expects a TutorialPage. A
        // mismatched type throws ClassCastException.
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter((MitaLinAction) obj, "it");
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((TutorialPage) obj, "it");
                return Unit.INSTANCE;
        }
    }

    public IgnoreArgumentHandler(int i) {
        this.variant = i;
    }
}
