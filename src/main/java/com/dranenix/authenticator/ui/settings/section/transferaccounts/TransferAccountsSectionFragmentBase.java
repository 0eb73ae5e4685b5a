package com.dranenix.authenticator.ui.settings.section.transferaccounts;

import E0.i3_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.X_2;

/**
 * Base of {@link TransferAccountsSectionFragment} that wraps its context and builds its component.
 */
public abstract class TransferAccountsSectionFragmentBase extends Fragment implements Yb.b_2 {
    /**
     * contextWrapper is assigned once; componentManager is volatile and built lazily under
     * componentManagerLock.
     */
    public Vb.g_2 contextWrapper;
    public boolean useWrapperWhenDetached;
    public volatile Vb.e_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public TransferAccountsSectionFragmentBase() {}

    @Override
    public final void B(Activity activity) {
        X = true;
        Vb.g_2 contextWrapper = this.contextWrapper;
        // The first call always passes with no wrapper yet; later calls must come from the same
        // activity the wrapper holds.
        i3_2.g(contextWrapper == null || Vb.e_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // B and D both lead here; injected keeps the component lookup to a single run per
        // instance.
        if (!injected) {
            injected = true;
            // The entry point declares no members, so resolving the component is all that is done.
            TransferAccountsSectionEntryPoint entryPoint = (TransferAccountsSectionEntryPoint) c();
            TransferAccountsSectionFragment fragment = (TransferAccountsSectionFragment) this;
        }
    }

    @Override
    public final void D(Context context) {
        super.D(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            TransferAccountsSectionEntryPoint entryPoint = (TransferAccountsSectionEntryPoint) c();
            TransferAccountsSectionFragment fragment = (TransferAccountsSectionFragment) this;
        }
    }

    @Override
    public final LayoutInflater J(Bundle bundle) {
        LayoutInflater inflater = super.J(bundle);
        // Every call produces a fresh wrapper and a cloned inflater; the inflater from super is
        // not modified.
        return inflater.cloneInContext(new Vb.g_2(inflater, this));
    }

    public final void initContextWrapper() {
        // Creates the wrapper and sets useWrapperWhenDetached only on the first call.
        if (contextWrapper == null) {
            Context context = super.p();
            contextWrapper = new Vb.g_2(context, this);
            useWrapperWhenDetached = Rb.a_2.a(super.p());
        }
    }

    @Override
    public final Object c() {
        if (componentManager == null) {
            // Double-checked locking ensures only one manager exists, even when c is called from
            // several threads.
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
        // is built if needed and returned.
        if (super.p() == null && !useWrapperWhenDetached) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public TransferAccountsSectionFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }
}
