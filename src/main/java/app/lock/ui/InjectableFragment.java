package app.lock.ui;

import app.di.ComponentContextWrapper;
import app.di.ComponentSource;
import app.di.ContextHelper;
import app.di.FragmentComponentHolder;
import app.di.HiltViewModelFactories;
import app.ui.components.StateChecks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dranenix.authenticator.ui.authentication.biometric.AppLockBiometricFragment;

/**
 * Hilt-style base fragment that exposes a component-backed context and injects itself once per
 * instance. Injection casts this to AppLockBiometricFragment, so only that subclass can attach.
 */
public abstract class InjectableFragment extends Fragment implements ComponentSource {
    public ComponentContextWrapper contextWrapper;
    public boolean hasHiltContext;
    public volatile FragmentComponentHolder componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableFragment() {
    }

    public InjectableFragment(int i) {
        super(i);
    }

    /**
     * Builds the context wrapper once and records at the same time whether the base context is a
     * Hilt context. Later calls are no-ops.
     */
    public final void ensureInjected() {
        if (contextWrapper == null) {
            contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            hasHiltContext = ContextHelper.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper contextWrapper2 = contextWrapper;
        boolean z = true;
        // A re-attach must use the same activity as the existing wrapper. A retained fragment
        // moved to another activity fails the state check.
        if (contextWrapper2 != null && FragmentComponentHolder.findActivity(contextWrapper2) != activity) {
            z = false;
        }
        StateChecks.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        // Both onAttach overloads can run during one attach, so the flag keeps injection to a
        // single call.
        if (!injected) {
            injected = true;
            ((BiometricFragmentInjector) generatedComponent()).injectBiometricFragment((AppLockBiometricFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        if (!injected) {
            injected = true;
            ((BiometricFragmentInjector) generatedComponent()).injectBiometricFragment((AppLockBiometricFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see the component context rather than the plain
        // activity context.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null unless a Hilt context was seen earlier. In that case the
        // existing wrapper is returned even when the base context is gone.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureInjected();
        return contextWrapper;
    }

    // Creates the component holder once, guarded by double-checked locking
    @Override
    public final Object generatedComponent() {
        // componentManager is volatile so that the unlocked first check never sees a partly built
        // holder.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentHolder(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models created for this fragment can receive Hilt
        // injection.
        return HiltViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
