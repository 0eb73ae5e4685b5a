package com.dranenix.authenticator.ui.activity.login.base;

import android.os.Bundle;

import androidx.lifecycle.X_2;

public abstract class ChallengeActivityBase extends h.e_2 implements Yb.b_2 {
    public volatile Vb.a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public ChallengeActivityBase() {
        j(new ChallengeActivityInjectionListener(this));
    }

    public ChallengeActivityBase(int contentLayoutId) {
        super(contentLayoutId);
        j(new ChallengeActivityInjectionListener(this));
    }

    @Override
    public final Object c() {
        return getComponentManager().c();
    }

    public final Vb.a_2 getComponentManager() {
        // Double-checked creation under componentLock. The volatile field lets later callers skip
        // the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new Vb.a_2(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final X_2 d() {
        return Ub.a_2.a(this, super.d());
    }

    public D9.d_2 lifecycleHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only when the application implements Yb.b_2. Otherwise
        // lifecycleHolder stays null and onDestroy skips clearing it.
        if (getApplication() instanceof Yb.b_2) {
            lifecycleHolder = this.getComponentManager().b();
            // An existing t is kept rather than overwritten by this activity's value.
            if (lifecycleHolder.t == null) {
                lifecycleHolder.t = (X2.c_2) this.g();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.lifecycleHolder != null) {
            // Clears t so the holder keeps nothing from this destroyed activity.
            this.lifecycleHolder.t = null;
        }
    }

}
