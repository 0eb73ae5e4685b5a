/*
 * Routes callback results for several app-lock and settings screens through one Function1 class,
 * picking the body by the kind chosen at construction and acting on the captured object. Biometric
 * results drive authentication setup. On success it either enables fingerprint unlock when a
 * pattern lock exists or sends the user to set a PIN in biometric mode, and on the setup screen
 * failures are logged to setup analytics. Other kinds forward a back press to a scanner view
 * model, turn off dragging on a reorder screen, store a string into Compose state, or run a
 * captured no-argument function.
 */
package app.lock.ui;

import androidx.compose.runtime.MutableState;

import app.analytics.AnalyticsClient;
import app.analytics.AnalyticsParams;
import app.analytics.MfaSetupAnalytics;
import app.authsettings.ActionSetupAuthToSetPin;
import app.authsettings.LockoutCallback;
import app.backup.BackupImportActions;
import app.navigation.NavDirection;
import app.ui.BiometricAuthenticator;
import applock.AuthMethodRepository;

import com.google.android.gms.internal.measurement.NavigationLookup;
import com.dranenix.authenticator.ui.authentication.AppLockActivity;
import com.dranenix.authenticator.ui.authentication.AppLockViewModel;
import com.dranenix.authenticator.ui.authentication.biometric.AppLockBiometricFragment;
import com.dranenix.authenticator.ui.authentication.pin.set.SetPinFragment;
import com.dranenix.authenticator.ui.authentication.setup.SetupAuthFragment;
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerFragment;
import com.dranenix.authenticator.ui.reorder.ReorderFragment;
import com.dranenix.authenticator.ui.settings.section.applock.ActionToSetPinFragment;
import com.dranenix.authenticator.ui.settings.section.applock.AppLockSectionFragment;
import com.dranenix.authenticator.ui.settings.section.applock.AppLockSectionViewModel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import logging.AppLog;

public final class AppLockResultHandler implements Function1 {
    // Selects which callback body runs; captured holds the object that body works on
    public final int kind;
    public final Object captured;

    /**
     * The constructor does no checking, so kind and captured must match: each branch casts
     * captured to the type it expects, and a mismatch fails with ClassCastException on the first
     * invoke.
     */
    public AppLockResultHandler(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch returns Unit.INSTANCE, and the argument type depends on kind: an AuthResult
        // for 1 and 4, a back-press callback receiver for 2 and 3, a String for 5, and a Boolean
        // otherwise.
        switch (this.kind) {
            // Kind 0 (the app-lock biometric prompt) is AppLockBiometricFragment's own lambda.
            case 1:
                BiometricAuthenticator.AuthResult authResult = (BiometricAuthenticator.AuthResult) obj;
                NavDirection navDirection = SetupAuthFragment.layoutId;
                Intrinsics.checkNotNullParameter(authResult, "result");
                SetupAuthFragment setupAuthFragment = (SetupAuthFragment) captured;
                // The setup screen switches on the enum ordinal: ordinal 0 is the success outcome,
                // 1 to 5 become failure labels passed to trackSetupFailed, and any other ordinal
                // throws NoWhenBranchMatchedException.
                switch (authResult.ordinal()) {
                    case 0:
                        // authMethodRepository is a late-initialized field, so reading it before
                        // injection throws an uninitialized-property exception rather than going
                        // on with null.
                        AuthMethodRepository authMethodRepository = setupAuthFragment.authMethodRepository;
                        if (authMethodRepository == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("authMethodRepository");
                            throw null;
                        } else if (authMethodRepository.hasPatternLock()) {
                            // With a pattern lock already set, biometrics can be added directly,
                            // so the completed setup is tracked with the Biometrics method and the
                            // screen's current source before fingerprint is enabled.
                            MfaSetupAnalytics authenticationSetupSegment = setupAuthFragment.getAuthenticationSetupSegment();
                            AnalyticsClient client = authenticationSetupSegment.provider.getClient();
                            String str = authenticationSetupSegment.currentSource;
                            AnalyticsParams analyticsParams = new AnalyticsParams();
                            analyticsParams.put("Biometrics", "Authentication Method");
                            analyticsParams.put(str, "Source");
                            client.track("MFA Authentication Setup Completed", analyticsParams);
                            AuthMethodRepository authMethodRepository2 = setupAuthFragment.authMethodRepository;
                            if (authMethodRepository2 != null) {
                                authMethodRepository2.enableFingerprint();
                                setupAuthFragment.getPresenter().advance(106);
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("authMethodRepository");
                                throw null;
                            }
                        } else {
                            // Without a pattern lock, fingerprint is not enabled here; the
                            // fragment is marked configured and navigation moves to PIN entry in
                            // SetBiometric mode.
                            setupAuthFragment.isConfigured = true;
                            SetPinFragment.Mode mode = SetPinFragment.Mode.SetBiometric;
                            Intrinsics.checkNotNullParameter(mode, "mode");
                            NavigationLookup.findNavController(setupAuthFragment).navigate(new ActionSetupAuthToSetPin(mode));
                            break;
                        }
                    case 1:
                        setupAuthFragment.getAuthenticationSetupSegment().trackSetupFailed("Biometrics", "Failed attempt");
                        break;
                    case 2:
                        // After too many attempts the failure is logged and authentication is
                        // started again on the host activity, with a LockoutCallback bound to this
                        // fragment.
                        setupAuthFragment.getAuthenticationSetupSegment().trackSetupFailed("Biometrics", "Too Many Attempts");
                        BiometricAuthenticator biometricAuthenticator = setupAuthFragment.analyticsHelper;
                        if (biometricAuthenticator != null) {
                            biometricAuthenticator.authenticate(setupAuthFragment.requireActivity(), new LockoutCallback(setupAuthFragment));
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("biometrics");
                            throw null;
                        }
                    case 3:
                        setupAuthFragment.getAuthenticationSetupSegment().trackSetupFailed("Biometrics", "Unavailable");
                        break;
                    // Ordinals 4 and 5 are both recorded as a cancellation.
                    case 4:
                    case 5:
                        setupAuthFragment.getAuthenticationSetupSegment().trackSetupFailed("Biometrics", "Cancelled");
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 2:
                // The argument is only null-checked; the back press itself is handed to the
                // scanner's view model.
                Intrinsics.checkNotNullParameter((BackupImportActions) obj, "$this$addCallback");
                ((QrScannerFragment) captured).getViewModel().onBackPressed();
                return Unit.INSTANCE;
            case 3:
                BackupImportActions callback = (BackupImportActions) obj;
                KProperty<Object>[] delegatedProperties = ReorderFragment.delegatedProperties;
                // Leaving the reorder screen by back press switches dragging off in its view
                // model.
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                ((ReorderFragment) captured).getViewModel().setDragEnabled(false);
                return Unit.INSTANCE;
            case 4:
                BiometricAuthenticator.AuthResult result2 = (BiometricAuthenticator.AuthResult) obj;
                Intrinsics.checkNotNullParameter(result2, "result");
                // In the settings section only success acts; failure ordinals 1 to 5 are ignored
                // and send no analytics.
                switch (result2.ordinal()) {
                    case 0:
                        AppLockSectionViewModel viewModel2 = ((AppLockSectionFragment) captured).getViewModel();
                        AuthMethodRepository authMethodRepository3 = viewModel2.authMethodRepository;
                        // Same rule as setup: with a pattern lock present, fingerprint is enabled
                        // and the view model refreshes so the section shows the new state;
                        // otherwise the view model's navigator opens PIN setup in SetBiometric
                        // mode.
                        if (authMethodRepository3.hasPatternLock()) {
                            authMethodRepository3.enableFingerprint();
                            viewModel2.refresh();
                        } else {
                            SetPinFragment.Mode mode2 = SetPinFragment.Mode.SetBiometric;
                            Intrinsics.checkNotNullParameter(mode2, "mode");
                            viewModel2.navigator.navigate(new ActionToSetPinFragment(mode2));
                        }
                        break;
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
            case 5:
                // The string is written into the captured MutableState, which recomposes readers
                // of that state.
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "it");
                ((MutableState) captured).setValue(str2);
                return Unit.INSTANCE;
            // Any other kind unboxes the argument as a Boolean, ignores its value and runs the
            // captured Function0; a null or non-Boolean argument throws.
            default:
                ((Boolean) obj).booleanValue();
                ((Function0) captured).invoke();
                return Unit.INSTANCE;
        }
    }
}
