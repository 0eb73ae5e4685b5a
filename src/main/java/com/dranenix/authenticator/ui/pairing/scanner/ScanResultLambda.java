/*
 * Adapts a one-argument callback to the objects that a barcode scanner or a language list
 * delivers. Each instance takes its branch from the kind fixed at construction and passes one
 * value taken from the received object to the callback.
 */
package com.dranenix.authenticator.ui.pairing.scanner;

import com.dranenix.authenticator.ui.settings.language.LanguageUiModel;
import com.google.mlkit.vision.barcode.common.Barcode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/* Kind 0 forwards a scanned barcode's text, any other kind a selected language. */
public final class ScanResultLambda implements Function1 {
    public final int $kind;
    /**
     * Receives exactly one value per invoke: the barcode's raw value or the model's language.
     */
    public final Function1 $callback;

    public ScanResultLambda(int i, Function1 function1) {
        this.$kind = i;
        this.$callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$kind) {
            case 0:
                Barcode barcode = (Barcode) obj;
                // checkNotNullParameter fails with an exception naming "barcode" before the
                // callback runs if the object is null.
                Intrinsics.checkNotNullParameter(barcode, "barcode");
                this.$callback.invoke(barcode.getRawValue());
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 lands here, so a non-LanguageUiModel argument fails the
                // cast with ClassCastException.
                LanguageUiModel languageUiModel = (LanguageUiModel) obj;
                Intrinsics.checkNotNullParameter(languageUiModel, "it");
                this.$callback.invoke(languageUiModel.getLanguage());
                return Unit.INSTANCE;
        }
    }
}
