package com.dranenix.authenticator.ui.security.promotion.taptoreveal;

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
public abstract class TapToRevealPromotionFragmentBase extends Fragment implements Yb.b_2 {
    public Vb.g_2 componentContext;
    public boolean contextReady;
    public volatile Vb.e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public TapToRevealPromotionFragmentBase() {}

    public TapToRevealPromotionFragmentBase(int i) {
        super(i);
    }

    /**
     * Double-checked locking on componentLock. volatile guarantees other threads see the single
     * fully constructed instance.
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
     * sameContext is true before any context exists, or when the new activity matches the one
     * derived from componentContext.
     */
    @Override
    public final void B(Activity activity) {
        this.X = true;
        Vb.g_2 contextWrapper2 = this.componentContext;
        boolean sameContext = contextWrapper2 == null || Vb.e_2.b(contextWrapper2) == activity;
        i3_2.g(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // Shared guard with D, so the lookup runs once. The cast fails with ClassCastException for
        // any subclass other than TapToRevealPromotionFragment.
        if (!this.injected) {
            this.injected = true;
            TapToRevealPromotionEntryPoint entryPoint = (TapToRevealPromotionEntryPoint) c();
            TapToRevealPromotionFragment tapToRevealPromotionFragment = (TapToRevealPromotionFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void D(Context context) {
        // super.D runs before ensureContext, which reads super.p().
        super.D(context);
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            TapToRevealPromotionEntryPoint entryPoint = (TapToRevealPromotionEntryPoint) c();
            TapToRevealPromotionFragment tapToRevealPromotionFragment = (TapToRevealPromotionFragment) this;
            entryPoint.getClass();
        }
    }

    /**
     * Returns null only when super.p() is null and contextReady is false. Otherwise it returns the
     * cached componentContext.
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
     * Initialises once. componentContext and contextReady are set together and never cleared here.
     */
    public final void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = new Vb.g_2(super.p(), this);
            this.contextReady = Rb.a_2.a(super.p());
        }
    }

    /**
     * Creates a new Vb.g_2 per call instead of reusing componentContext.
     */
    @Override
    public final LayoutInflater J(Bundle bundle) {
        LayoutInflater inflater = super.J(bundle);
        return inflater.cloneInContext(new Vb.g_2(inflater, this));
    }
}
