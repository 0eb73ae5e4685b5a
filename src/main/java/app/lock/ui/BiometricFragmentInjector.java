/*
 * Lets a generated component inject an AppLockBiometricFragment; InjectableFragment casts its
 * component to this type.
 */
package app.lock.ui;

import com.dranenix.authenticator.ui.authentication.biometric.AppLockBiometricFragment;

public interface BiometricFragmentInjector {
    void injectBiometricFragment(AppLockBiometricFragment appLockBiometricFragment);
}
