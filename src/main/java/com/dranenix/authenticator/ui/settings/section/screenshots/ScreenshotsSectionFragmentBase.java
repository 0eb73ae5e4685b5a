package com.dranenix.authenticator.ui.settings.section.screenshots;

import E0.i3_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.X_2;

/**
 * Base of {@link ScreenshotsSectionFragment} that wraps its context and builds its component.
 */
public abstract class ScreenshotsSectionFragmentBase extends Fragment implements Yb.b_2 {
    /**
     * contextWrapper is set once; componentManager is created lazily under componentManagerLock
     * and is volatile for cross-thread visibility.
     */
    public Vb.g_2 contextWrapper;
    public boolean useWrapperWhenDetached;
    public volatile Vb.e_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public ScreenshotsSectionFragmentBase() {}

    @Override
    public final void B(Activity activity) {
        X = true;
        Vb.g_2 contextWrapper = this.contextWrapper;
        // Passes when no wrapper exists yet; otherwise the wrapper must belong to the same
        // activity or this fails.
        i3_2.g(contextWrapper == null || Vb.e_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Shared with D; injected makes the component lookup happen at most once per instance.
        if (!injected) {
            injected = true;
            // The entry point declares no members, so resolving the component is all that is done.
            ScreenshotsSectionEntryPoint entryPoint = (ScreenshotsSectionEntryPoint) c();
            ScreenshotsSectionFragment fragment = (ScreenshotsSectionFragment) this;
        }
    }

    @Override
    public final void D(Context context) {
        super.D(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ScreenshotsSectionEntryPoint entryPoint = (ScreenshotsSectionEntryPoint) c();
            ScreenshotsSectionFragment fragment = (ScreenshotsSectionFragment) this;
        }
    }

    @Override
    public final LayoutInflater J(Bundle bundle) {
        LayoutInflater inflater = super.J(bundle);
        // Each call clones the inflater around a new wrapper, leaving the inflater from super
        // unchanged.
        return inflater.cloneInContext(new Vb.g_2(inflater, this));
    }

    public final void initContextWrapper() {
        // Only the first call creates the wrapper and sets useWrapperWhenDetached; later calls do
        // nothing.
        if (contextWrapper == null) {
            Context context = super.p();
            contextWrapper = new Vb.g_2(context, this);
            useWrapperWhenDetached = Rb.a_2.a(super.p());
        }
    }

    @Override
    public final Object c() {
        if (componentManager == null) {
            // The second null check inside the lock stops two threads from each creating a
            // manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new Vb.e_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public final X_2 d() {
        return Ub.a_2.b(this, super.d());
    }

    @Override
    public final Context p() {
        // Yields null only if super has no context and the flag is false; otherwise the wrapper is
        // returned.
        if (super.p() == null && !useWrapperWhenDetached) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public ScreenshotsSectionFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }
}
