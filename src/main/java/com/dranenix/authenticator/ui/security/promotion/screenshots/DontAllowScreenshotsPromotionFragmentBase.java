package com.dranenix.authenticator.ui.security.promotion.screenshots;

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
public abstract class DontAllowScreenshotsPromotionFragmentBase extends Fragment implements Yb.b_2 {
    public Vb.g_2 componentContext;
    public boolean contextReady;
    public volatile Vb.e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public DontAllowScreenshotsPromotionFragmentBase() {}

    public DontAllowScreenshotsPromotionFragmentBase(int i) {
        super(i);
    }

    /**
     * Double-checked locking. componentManager is volatile, so another thread never sees a
     * half-built instance, and at most one is created per fragment.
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
     * sameContext holds when no context was built yet, or when the new activity matches the one
     * derived from componentContext.
     */
    @Override
    public final void B(Activity activity) {
        this.X = true;
        Vb.g_2 contextWrapper2 = this.componentContext;
        boolean sameContext = contextWrapper2 == null || Vb.e_2.b(contextWrapper2) == activity;
        i3_2.g(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // B and D both reach this block, and injected keeps the lookup to one run. Casting this
        // makes any other subclass fail with ClassCastException.
        if (!this.injected) {
            this.injected = true;
            DontAllowScreenshotsPromotionEntryPoint entryPoint = (DontAllowScreenshotsPromotionEntryPoint) c();
            DontAllowScreenshotsPromotionFragment dontAllowScreenshotsPromotionFragment = (DontAllowScreenshotsPromotionFragment) this;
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
            DontAllowScreenshotsPromotionEntryPoint entryPoint = (DontAllowScreenshotsPromotionEntryPoint) c();
            DontAllowScreenshotsPromotionFragment dontAllowScreenshotsPromotionFragment = (DontAllowScreenshotsPromotionFragment) this;
            entryPoint.getClass();
        }
    }

    /**
     * Returns null only when super.p() is null and no earlier ensureContext set contextReady.
     * Otherwise it returns the cached componentContext.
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
     * The body runs once. componentContext and contextReady are set together, and nothing here
     * resets them.
     */
    public final void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = new Vb.g_2(super.p(), this);
            this.contextReady = Rb.a_2.a(super.p());
        }
    }

    /**
     * Each call builds a new Vb.g_2 around the inflater instead of reusing componentContext.
     */
    @Override
    public final LayoutInflater J(Bundle bundle) {
        LayoutInflater inflater = super.J(bundle);
        return inflater.cloneInContext(new Vb.g_2(inflater, this));
    }
}
