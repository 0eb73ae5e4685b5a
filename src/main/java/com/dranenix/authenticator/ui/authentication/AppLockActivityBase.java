package com.dranenix.authenticator.ui.authentication;

import android.os.Bundle;

import androidx.lifecycle.X_2;

import h.e_2;

public abstract class AppLockActivityBase extends e_2 implements Yb.b_2 {
    public D9.d_2 savedStateHandleHolder;
    public final Object componentLock = new Object();
    public volatile Vb.a_2 componentManager;
    public boolean injected = false;

    public AppLockActivityBase() {
        j(new AppLockActivityContextListener(this));
    }

    public final Vb.a_2 getComponentManager() {
        // Created at most once under the lock. The volatile field publishes it to other threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new Vb.a_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object c() {
        return getComponentManager().c();
    }

    @Override
    public final X_2 d() {
        return Ub.a_2.a(this, super.d());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application is not a Yb.b_2, the holder stays null and onDestroy skips clearing
        // it.
        if (getApplication() instanceof Yb.b_2) {
            D9.d_2 holder = getComponentManager().b();
            this.savedStateHandleHolder = holder;
            // Assigned only when empty, so an existing value is never overwritten. onDestroy sets
            // it back to null.
            if (holder.t == null) {
                holder.t = (X2.c_2) g();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        D9.d_2 holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.t = null;
        }
    }
}
