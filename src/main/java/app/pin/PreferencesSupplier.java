/*
 * Returns one of three values from b, chosen by kind. Kind 0 invokes another a_2 and returns
 * q_2.a. Kind 1 opens the local remote-config overrides preferences. Any other kind obtains an l_2
 * from I_2.o for a ChallengeActivity, calls b on it with that activity, and returns it.
 */
package app.pin;

import com.dranenix.authenticator.ui.activity.login.base.ChallengeActivity;

import app.di.BaseApplication;

import w1.I_2;

import a3.l_2;

import cc.q_2;

import pc.a_2;

public final class PreferencesSupplier implements a_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object context;

    public PreferencesSupplier(int kind, Object context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object b() {
        Object source = this.context;
        switch (this.kind) {
            case 0:
                ((a_2) source).b();
                return q_2.a;

            case 1:
                BaseApplication app = (BaseApplication) source;
                // Mode 0 is Context.MODE_PRIVATE.
                return app.getSharedPreferences("local_remote_config_overrides", 0);

            default:
                int constantValue = ChallengeActivity.INITIAL_VALUE;
                ChallengeActivity activity = (ChallengeActivity) source;
                l_2 values = I_2.o(activity);
                // b runs on the same activity before the object is returned, so the caller
                // receives it after that call.
                values.b(activity);
                return values;
        }
    }
}
