package app.ui.callbacks;

import app.ui.components.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.X_2;

import com.dranenix.authenticator.review.SendSuggestionFragment;

import components.GeneratedComponent;
import componentmanager.ContextWrapper2;
import componentmanager.FragmentComponentManager;
import contexthelpers.ContextHelper;
import viewmodels.HiltViewModelFactories;

public abstract class HiltSendSuggestionFragment extends Fragment
        implements GeneratedComponent {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper2 contextWrapper;
    public boolean contextCheckRequired = false;
    public boolean injected = false;

    public HiltSendSuggestionFragment() {
        super();
    }

    public HiltSendSuggestionFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Builds the wrapper only on the first call, around the current super.p(), and records whether
     * that context is a Hilt context.
     */
    public final void ensureContext() {
        if (this.contextWrapper == null) {
            Context parentContext = super.p();
            ContextWrapper2 wrapper =
                    new ContextWrapper2(parentContext, this);
            this.contextWrapper = wrapper;
            this.contextCheckRequired = ContextHelper.isHiltContext(super.p());
        }
    }

    @Override
    public final void B(Activity activity) {
        super.X = true;
        ContextWrapper2 existingWrapper = this.contextWrapper;
        // True when no wrapper exists yet or it belongs to the given activity. Any other activity
        // makes checkState fail.
        boolean condition =
                existingWrapper == null || FragmentComponentManager.findActivity(existingWrapper) == activity;
        String errorMsg =
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
        Preconditions.checkState(condition, errorMsg);

        this.ensureContext();
        // The flag is shared with D, so only the first of B and D injects.
        boolean wasInjected = this.injected;
        if (!wasInjected)  {
            this.injected = true;
            ((SendSuggestionInjector) this.getComponent())
                    .inject((SendSuggestionFragment) this);
        }
    }

    @Override
    public final void D(Context context) {
        super.D(context);
        ensureContext();
        boolean wasInjected = this.injected;
        if (!wasInjected)  {
            this.injected = true;
            ((SendSuggestionInjector) this.getComponent())
                    .inject((SendSuggestionFragment) this);
        }
    }

    /**
     * The inflater is cloned around a wrapper of itself and this fragment, so inflated views get
     * that context.
     */
    @Override
    public final LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater inflater = super.J(savedInstanceState);
        ContextWrapper2 wrapper = new ContextWrapper2(inflater, this);
        return inflater.cloneInContext(wrapper);
    }

    /**
     * One manager per fragment is created under the lock. The volatile field lets later calls read
     * it without locking.
     */
    @Override
    public final Object getComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.getComponent();
    }

    @Override
    public final X_2 d() {
        X_2 baseFactory = super.d();
        return HiltViewModelFactories.createForFragment(this, baseFactory);
    }

    /**
     * Returns null while super.p() is null and the recorded check is false. Otherwise it returns
     * the wrapper, creating it first if needed.
     */
    @Override
    public final Context p() {
        if (super.p() == null && !contextCheckRequired) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }
}
