package com.dranenix.authenticator.ui.security.promotion.strongbiometrics;

import E0.i3_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.X_2;

/**
 * Injection through the entry point runs at most once per instance. p hands out a context built
 * from super.p() and this.
 */
public abstract class StrongBiometricsPromotionFragmentBase extends Fragment implements Yb.b_2 {
    public Vb.g_2 componentContext;
    public boolean contextReady;
    public volatile Vb.e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public StrongBiometricsPromotionFragmentBase() {}

    public StrongBiometricsPromotionFragmentBase(int i) {
        super(i);
    }

    /**
     * Double-checked locking. The volatile componentManager ensures a single fully built instance
     * is visible to all threads.
     */
    @Override
    public final Object c() {
        if (this.componentManager == null) {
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

    /**
     * sameContext holds on the first attach, or when the new activity matches the one derived from
     * componentContext.
     */
    @Override
    public final void B(Activity activity) {
        this.X = true;
        Vb.g_2 contextWrapper2 = this.componentContext;
        boolean sameContext = contextWrapper2 == null || Vb.e_2.b(contextWrapper2) == activity;
        i3_2.g(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // Shared guard with D, so the lookup runs once. The cast throws ClassCastException for any
        // subclass other than StrongBiometricsPromotionFragment.
        if (!this.injected) {
            this.injected = true;
            StrongBiometricsPromotionEntryPoint entryPoint = (StrongBiometricsPromotionEntryPoint) c();
            StrongBiometricsPromotionFragment strongBiometricsPromotionFragment = (StrongBiometricsPromotionFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void D(Context context) {
        // super.D runs first because ensureContext reads super.p().
        super.D(context);
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            StrongBiometricsPromotionEntryPoint entryPoint = (StrongBiometricsPromotionEntryPoint) c();
            StrongBiometricsPromotionFragment strongBiometricsPromotionFragment = (StrongBiometricsPromotionFragment) this;
            entryPoint.getClass();
        }
    }

    /**
     * Returns null only when super.p() is null and contextReady was never set. Otherwise it
     * returns the lazily created componentContext.
     */
    @Override
    public final Context p() {
        if (super.p() == null && !this.contextReady) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    /**
     * The body runs once. Both fields are set together and are not reset here.
     */
    public final void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = new Vb.g_2(super.p(), this);
            this.contextReady = Rb.a_2.a(super.p());
        }
    }

    /**
     * Builds a fresh Vb.g_2 for every inflater rather than reusing componentContext.
     */
    @Override
    public final LayoutInflater J(Bundle bundle) {
        LayoutInflater inflater = super.J(bundle);
        return inflater.cloneInContext(new Vb.g_2(inflater, this));
    }
}
