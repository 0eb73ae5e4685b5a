/*
 * Hilt fragment base that wraps the fragment's context in a component context and injects the
 * fragment once, on first attach. Both onAttach overloads and getContext go through ensureContext,
 * which creates the wrapper the first time it is needed. Injection asks generatedComponent for a
 * component that is created lazily under a lock. Injection casts this to
 * FromFileImportAccountsFragment, so any other subclass fails with ClassCastException on attach.
 */
package app.importaccounts.ui3;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dranenix.authenticator.ui.importaccounts.fromfile.FromFileImportAccountsFragment;

public abstract class ImportAccountsHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean contextReady;

    /**
     * volatile lets the unlocked null check in generatedComponent see a manager fully built by
     * another thread. The second check under componentLock keeps it to one instance.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * The flag is set before injecting, so a later onAttach call from either overload does not
     * inject again.
     */
    public boolean injected = false;

    public ImportAccountsHiltFragment(int layoutId) {
        super(layoutId);
    }

    public ImportAccountsHiltFragment() {
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper componentContext = this.componentContext;
        // Re-attaching is allowed only when the existing wrapper was built for this same activity.
        // A different activity fails the state check.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            ((FromFileImportInjector) generatedComponent())
                    .injectFromFileImportAccounts((FromFileImportAccountsFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // With no host context, this returns null unless an earlier ensureContext set
        // contextReady.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            ((FromFileImportInjector) generatedComponent())
                    .injectFromFileImportAccounts((FromFileImportAccountsFragment) this);
        }
    }

    public final void ensureContext() {
        if (componentContext == null) {
            Context parentContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
            // contextReady records whether the fix flag is disabled for this context. getContext
            // relies on it to keep returning the wrapper after the host context is gone.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
