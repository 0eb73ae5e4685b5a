/*
 * Hilt base for QrScannerFragment. The first onAttach wraps the host context, fetches the fragment
 * component and calls injectQrScanner on this fragment, so injected members are set once onAttach
 * returns. The component manager is created lazily under a lock and then shared. The context
 * wrapper is built once and reused by getContext and the layout inflater, and ViewModels default
 * to Hilt's factory. Attaching again to a different activity fails a precondition.
 */
package com.dranenix.authenticator.ui.pairing.scanner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class QrScannerFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Taken from the host context together with the wrapper; it decides whether getContext may
     * proceed without a host context.
     */
    public boolean disableGetContextFix;
    /**
     * Created on first need and never set back to null here, so every later getContext returns the
     * same wrapper.
     */
    public ContextWrapper contextWrapper;
    /**
     * Declared volatile so that the unlocked read in generatedComponent sees a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public QrScannerFragmentBase() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public QrScannerFragmentBase(int i) {
        super(i);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean z = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // A second attach to another activity leaves z false, and checkState then throws.
        if (contextWrapper2 != null && FragmentComponentManager.findActivity(contextWrapper2) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            // The flag is set before injectQrScanner runs, so if injection throws, a later attach
            // does not try it again.
            this.injected = true;
            ((QrScannerFragmentInjector) generatedComponent()).injectQrScanner((QrScannerFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // This overload injects in the same way but does no same-activity check.
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((QrScannerFragmentInjector) generatedComponent()).injectQrScanner((QrScannerFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses a Hilt wrapper around this fragment, so inflated views carry a
        // fragment-aware context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            // Uses super.getContext because this.getContext would call back into this method and
            // recurse while the wrapper is null.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null check inside the lock stops two racing threads
        // from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the inherited default one and serves ViewModel requests made
        // without a factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Without a host context this returns null unless the get-context fix is disabled.
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // With a host context present, the wrapper is created here if onAttach has not built it
        // yet.
        initializeComponentContext();
        return this.contextWrapper;
    }
}
