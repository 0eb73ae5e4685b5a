/*
 * Gives one of two values from a MutableState, chosen by index: whether the text is non-blank for
 * 0, or the passcode's seconds remaining for any other index.
 */
package actions;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import totp.OtpGenerator;

public final class TextValidityProvider implements Function0 {
    public final /* synthetic */ int index;
    public final MutableState state;

    public /* synthetic */ TextValidityProvider(MutableState mutableState, int n) {
        this.index = n;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            default: {
                int n = ((OtpGenerator.PasscodeInfo)this.state.getValue()).secondsRemaining;
                return n;
            }
            case 0: 
        }
        // true ^ x is the negation of x, so "  " gives false and "a" gives true.
        return true ^ StringsKt.isBlank((String)this.state.getValue());
    }
}
