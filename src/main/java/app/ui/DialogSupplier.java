/*
 * Supplies a prompt object built by the biometric authenticator for the application. A string
 * resource is set into field b before a() produces the result.
 */
package app.ui;

import app.di.BaseApplication;

import com.dranenix.authenticator.R;

import pc.a_2;

import q.m_2;

public final class DialogSupplier implements a_2 {
    public final BaseApplication context;
    public final BiometricAuthenticatorImpl host;

    public DialogSupplier(BiometricAuthenticatorImpl biometricAuthenticatorImpl, BaseApplication application) {
        this.host = biometricAuthenticatorImpl;
        this.context = application;
    }

    /**
     * Each call asks the host for a fresh builder, so no prompt is shared between calls.
     */
    @Override
    public final Object b() {
        BaseApplication application = this.context;
        m_2.a_2 prompt = this.host.createPromptInfo(application);
        prompt.b = application.getText(R.string.prompt_biometric_recognition);
        return prompt.a();
    }
}
