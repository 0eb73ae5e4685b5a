/*
 * Deferred Compose content with two modes: kind 0 draws the import alert banner from an
 * ImportProgressState, and kind 1 draws an issuer letter icon from two strings.
 */
package app.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.compose.ComposerKeys;
import app.zalnetec.IssuerIcons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeferredStartAction implements Function2 {
    public final int kind;
    public final Modifier context;
    public final Object label;
    public final String target;

    /**
     * label holds the ImportProgressState in kind 0 and the second string in kind 1, so invoke
     * casts it per kind.
     */
    public DeferredStartAction(ImportProgressState importProgressState, Modifier modifier, String str, int i2) {
        this.kind = 0;
        this.label = importProgressState;
        this.context = modifier;
        this.target = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed and discarded; each call passes a fixed ComposerKeys
        // value instead.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                MultiQrImportProgressKt.AlertBanner((ImportProgressState) this.label, this.context, this.target, composer, ComposerKeys.key(385));
                return Unit.INSTANCE;
            default:
                IssuerIcons.renderIssuerLetter(this.target, this.context, (String) this.label, composer, ComposerKeys.key(1));
                return Unit.INSTANCE;
        }
    }

    public DeferredStartAction(String str, Modifier modifier, String str2, int i2) {
        this.kind = 1;
        this.target = str;
        this.context = modifier;
        this.label = str2;
    }
}
