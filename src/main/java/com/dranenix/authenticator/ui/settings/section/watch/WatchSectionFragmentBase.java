package com.dranenix.authenticator.ui.settings.section.watch;

import E0.i3_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for the watch fragment. Both onAttach overloads cast this to WatchSectionFragment, so any
 * other subclass throws ClassCastException on first attach.
 */
public abstract class WatchSectionFragmentBase extends Fragment implements Yb.b_2 {
    public Vb.g_2 hiltContext;
    public boolean hasParentContext;
    public volatile Vb.e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public WatchSectionFragmentBase() {}

    public WatchSectionFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final Vb.g_2 hiltContext2 = this.hiltContext;
        // Passes trivially on first attach. After that, Vb.e_2.b of the stored context must be
        // this exact activity instance.
        final boolean sameActivity = hiltContext2 == null || Vb.e_2.b(hiltContext2) == activity;
        i3_2.g(
                sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        // The guard makes the casts run at most once, whichever onAttach overload is called first.
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            WatchSectionEntryPoint entryPoint = (WatchSectionEntryPoint) c();
            WatchSectionFragment fragment = (WatchSectionFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            WatchSectionEntryPoint entryPoint = (WatchSectionEntryPoint) c();
            WatchSectionFragment fragment = (WatchSectionFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a Vb.g_2 built from the inflater and this fragment as their
        // context.
        return inflater.cloneInContext(new Vb.g_2(inflater, this));
    }

    public final void ensureComponentManager() {
        // Created once per instance and never cleared here, so a reattach keeps the first context.
        if (hiltContext == null) {
            hiltContext = new Vb.g_2(super.getContext(), this);
            hasParentContext = Rb.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object c() {
        // Volatile read plus a re-check under componentLock, so concurrent callers share a single
        // Vb.e_2.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new Vb.e_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public final Context getContext() {
        // Null only when super.getContext() is null and hasParentContext is false. Otherwise the
        // stored hiltContext is returned.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureComponentManager();
        return hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to Ub.a_2.b rather than discarded.
        return Ub.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
