package com.dranenix.authenticator.ui.settings.section.debug.remoteconfig;

import E0.i3_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.X_2;

/**
 * Base of {@link DebugRemoteConfigOverrideFragment} that wraps its context and builds its component.
 */
public abstract class DebugRemoteConfigOverrideFragmentBase extends Fragment implements Yb.b_2 {
    /**
     * contextWrapper is built once and reused; componentManager is built lazily and guarded by
     * componentManagerLock.
     */
    public Vb.g_2 contextWrapper;
    public boolean useWrapperWhenDetached;
    public volatile Vb.e_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public DebugRemoteConfigOverrideFragmentBase() {}

    @Override
    public final void B(Activity activity) {
        X = true;
        Vb.g_2 contextWrapper = this.contextWrapper;
        // The first call always passes because no wrapper exists yet; a later call fails if the
        // wrapper belongs to another activity.
        i3_2.g(contextWrapper == null || Vb.e_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both B and D reach this block, and injected ensures the component is resolved at most
        // once.
        if (!injected) {
            injected = true;
            // The entry point declares no members, so resolving the component is all that is done.
            DebugRemoteConfigOverrideFragmentEntryPoint entryPoint = (DebugRemoteConfigOverrideFragmentEntryPoint) c();
            DebugRemoteConfigOverrideFragment fragment = (DebugRemoteConfigOverrideFragment) this;
        }
    }

    @Override
    public final void D(Context context) {
        super.D(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            DebugRemoteConfigOverrideFragmentEntryPoint entryPoint = (DebugRemoteConfigOverrideFragmentEntryPoint) c();
            DebugRemoteConfigOverrideFragment fragment = (DebugRemoteConfigOverrideFragment) this;
        }
    }

    @Override
    public final LayoutInflater J(Bundle bundle) {
        LayoutInflater inflater = super.J(bundle);
        // A new wrapper and a cloned inflater are made on every call; the inflater from super is
        // left as it was.
        return inflater.cloneInContext(new Vb.g_2(inflater, this));
    }

    public final void initContextWrapper() {
        // Runs only once; later calls keep the first wrapper and the flag computed alongside it.
        if (contextWrapper == null) {
            Context context = super.p();
            contextWrapper = new Vb.g_2(context, this);
            useWrapperWhenDetached = Rb.a_2.a(super.p());
        }
    }

    @Override
    public final Object c() {
        if (componentManager == null) {
            // Double-checked locking: the volatile field and the second null check ensure a single
            // manager even when threads race.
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
        // Returns null only when super has no context and the flag is false; otherwise the wrapper
        // is created if needed and returned.
        if (super.p() == null && !useWrapperWhenDetached) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public DebugRemoteConfigOverrideFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }
}
