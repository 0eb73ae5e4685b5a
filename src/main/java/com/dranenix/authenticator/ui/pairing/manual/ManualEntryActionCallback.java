/*
 * Function1 whose behaviour depends on kind: 0 runs a Function0 as a keyboard action, 1 handles a
 * biometric AuthResult for MitaLinFragment, and any other value formats a Map.Entry as key=value
 * text. target holds the object each branch needs and is cast in that branch, so kind and target
 * must agree or a ClassCastException follows.
 */
package com.dranenix.authenticator.ui.pairing.manual;

import app.ui.BiometricAuthenticator;

import applock.AuthMethodRepository;

import cc.Unit;

import com.dranenix.authenticator.ui.authentication.pin.set.SetPinFragment;
import com.dranenix.authenticator.ui.security.checkup.MitaLinFragment;
import com.dranenix.authenticator.ui.security.checkup.MitaLinToSetPinFragmentAction;
import com.dranenix.authenticator.ui.security.checkup.MitaLinViewModel;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import pc.Function0;
import pc.Function1;

import qc.Intrinsics;

import z0.KeyboardActionScope;

public final class ManualEntryActionCallback implements Function1 {
    /**
     * Selects the branch in invoke; any value other than 0 and 1 goes to the map-entry formatter.
     */
    public final int kind;
    public final Object target;

    public ManualEntryActionCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // pc.Function1
    public final Object invoke(Object obj) {
        AuthMethodRepository authMethodRepository;
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // The KeyboardActionScope is only null-checked; the stored Function0 runs without
                // it.
                Intrinsics.checkNotNullParameter((KeyboardActionScope) obj, "$this$KeyboardActions");
                ((Function0) obj2).invoke();
                return Unit.INSTANCE;
            case 1:
                BiometricAuthenticator.AuthResult result = (BiometricAuthenticator.AuthResult) obj;
                Intrinsics.checkNotNullParameter(result, "result");
                MitaLinFragment mitaLinFragment = (MitaLinFragment) obj2;
                mitaLinFragment.getClass();
                // Only ordinal 0 of AuthResult does any work. Ordinals 1 to 5 return Unit with no
                // change, and any other ordinal throws NoWhenBranchMatchedException.
                switch (result.ordinal()) {
                    case 0:
                        MitaLinViewModel viewModel = mitaLinFragment.getViewModel();
                        authMethodRepository = viewModel.authMethodRepository;
                        // If a pattern lock is already set, fingerprint is enabled at once.
                        // Otherwise the navigator goes to SetPinFragment in SetBiometric mode
                        // through MitaLinToSetPinFragmentAction.
                        if (authMethodRepository.hasPatternLock()) {
                            authMethodRepository.enableFingerprint();
                            break;
                        } else {
                            SetPinFragment.Mode mode = SetPinFragment.Mode.SetBiometric;
                            Intrinsics.checkNotNullParameter(mode, "mode");
                            viewModel.navigator.navigate(new MitaLinToSetPinFragmentAction(mode));
                            break;
                        }
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            default:
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "it");
                dc.d_2 map = (dc.d_2) obj2;
                StringBuilder sb = new StringBuilder();
                Object key = entry.getKey();
                // A key or value that is the map itself, compared by reference, prints as "(this
                // Map)" so formatting never calls back into the map's own text form. For example,
                // an entry with key a and value 1 gives "a=1".
                StringBuilder append = sb.append(key == map ? "(this Map)" : String.valueOf(key)).append('=');
                Object value = entry.getValue();
                return append.append(value == map ? "(this Map)" : String.valueOf(value)).toString();
        }
    }
}
