package com.dranenix.authenticator.ui.settings.section.troubleshooting;

import E0.i3_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for the troubleshooting fragment. Both onAttach overloads cast this to
 * TroubleshootingSectionFragment, so any other subclass throws ClassCastException on first attach.
 */
public abstract class TroubleshootingSectionFragmentBase extends Fragment implements Yb.b_2 {
    public Vb.g_2 hiltContext;
    public boolean hasParentContext;
    public volatile Vb.e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public TroubleshootingSectionFragmentBase() {}

    public TroubleshootingSectionFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final Vb.g_2 hiltContext2 = this.hiltContext;
        // True on the first attach, when no hiltContext exists yet. On a later attach it is true
        // only if Vb.e_2.b of the stored context is this same activity instance.
        final boolean sameActivity = hiltContext2 == null || Vb.e_2.b(hiltContext2) == activity;
        i3_2.g(
                sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // The flag makes the casts run at most once per instance, even when both onAttach
        // overloads are called.
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            TroubleshootingSectionEntryPoint entryPoint = (TroubleshootingSectionEntryPoint) c();
            TroubleshootingSectionFragment fragment = (TroubleshootingSectionFragment) this;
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
            TroubleshootingSectionEntryPoint entryPoint = (TroubleshootingSectionEntryPoint) c();
            TroubleshootingSectionFragment fragment = (TroubleshootingSectionFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this fragment get a Vb.g_2 built from the inflater and this
        // fragment as their context.
        return inflater.cloneInContext(new Vb.g_2(inflater, this));
    }

    public final void ensureComponentManager() {
        // Built only once per instance. Nothing here resets it, so the first context is kept
        // across detach and reattach.
        if (hiltContext == null) {
            Context context = super.getContext();
            hiltContext = new Vb.g_2(context, this);
            hasParentContext = Rb.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object c() {
        // componentManager is volatile, so the unlocked check sees a fully built instance. The
        // lock makes only one thread create it.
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
        // Returns null only when super.getContext() is null and hasParentContext is false.
        // Otherwise it returns hiltContext, even after super.getContext() becomes null.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureComponentManager();
        return hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed through to Ub.a_2.b rather than replaced.
        return Ub.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
