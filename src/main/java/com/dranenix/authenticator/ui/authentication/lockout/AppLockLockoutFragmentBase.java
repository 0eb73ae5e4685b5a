package com.dranenix.authenticator.ui.authentication.lockout;

import E0.i3_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.X_2;

public abstract class AppLockLockoutFragmentBase extends Fragment implements Yb.b_2 {
    public boolean hasHiltContext;
    public Vb.g_2 hiltContext;
    public volatile Vb.e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public AppLockLockoutFragmentBase() {
    }

    public AppLockLockoutFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void B(Activity activity) {
        X = true;
        Vb.g_2 contextWrapper = this.hiltContext;
        boolean sameActivity = false;
        // Passes when no wrapper exists yet, or when the existing one resolves to this same
        // activity. A different activity fails.
        if (contextWrapper == null || Vb.e_2.b(contextWrapper) == activity) {
            sameActivity = true;
        }
        i3_2.g(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureHiltContext();
        // This flag is shared with the other attach path and set first, so the casts run at most
        // once.
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            AppLockLockoutEntryPoint entryPoint = (AppLockLockoutEntryPoint) c();
            AppLockLockoutFragment fragment = (AppLockLockoutFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void D(Context context) {
        super.D(context);
        ensureHiltContext();
        if (!this.injected) {
            this.injected = true;
            AppLockLockoutEntryPoint entryPoint = (AppLockLockoutEntryPoint) c();
            AppLockLockoutFragment fragment = (AppLockLockoutFragment) this;
            // getClass throws NullPointerException when c() returned null.
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater inflater = super.J(savedInstanceState);
        return inflater.cloneInContext(new Vb.g_2(inflater, this));
    }

    public final void ensureHiltContext() {
        if (this.hiltContext == null) {
            // Built once from the first base context and reused afterwards, even if that context
            // later changes.
            this.hiltContext = new Vb.g_2(super.p(), this);
            this.hasHiltContext = Rb.a_2.a(super.p());
        }
    }

    @Override
    public final Object c() {
        if (this.componentManager == null) {
            // Double-checked creation. The volatile field makes the finished manager visible to
            // other threads.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new Vb.e_2(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final X_2 d() {
        return Ub.a_2.b(this, super.d());
    }

    @Override
    public final Context p() {
        // Returns null only when there is no base context and none was recorded earlier. Otherwise
        // the wrapper is built if needed and returned.
        if (super.p() == null && !this.hasHiltContext) {
            return null;
        }
        ensureHiltContext();
        return this.hiltContext;
    }
}
