package app.ui.callbacks;

import app.ui.components.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.X_2;

import com.dranenix.authenticator.review.ReviewFragment;

import components.GeneratedComponent;
import componentmanager.ContextWrapper2;
import componentmanager.FragmentComponentManager;
import contexthelpers.ContextHelper;
import viewmodels.HiltViewModelFactories;

abstract public class HiltReviewFragment extends Fragment
        implements GeneratedComponent {

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected;
    public ContextWrapper2 contextWrapper;
    public boolean contextCheckRequired;

    public HiltReviewFragment() {
        super();
        injected = false;
    }

    public HiltReviewFragment(int contentLayoutId) {
        super(contentLayoutId);
        injected = false;
    }

    /**
     * Creates the wrapper only once, around whatever super.p() returns at that time. It also
     * records whether that context is a Hilt context.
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
        this.X = true;
        ContextWrapper2 existingWrapper = this.contextWrapper;
        // Passes when no wrapper exists yet or the wrapper's activity is the given one. Otherwise
        // checkState fails with the message below.
        boolean condition =
                existingWrapper == null || FragmentComponentManager.findActivity(existingWrapper) == activity;
        String errorMsg =
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
        Preconditions.checkState(condition, errorMsg);

        this.ensureContext();
        // injected is shared with D, so whichever of B and D runs first injects and the other
        // skips.
        boolean wasInjected = this.injected;
        if (!wasInjected) {
            this.injected = true;
            ReviewFragmentCallback callback = (ReviewFragmentCallback) getComponent();
            callback.onReviewFragmentReady((ReviewFragment) this);
        }
    }

    @Override
    public final void D(Context context) {
        super.D(context);
        ensureContext();
        boolean wasInjected = this.injected;
        if (!wasInjected) {
            this.injected = true;
            ReviewFragmentCallback callback = (ReviewFragmentCallback) getComponent();
            callback.onReviewFragmentReady((ReviewFragment) this);
        }
    }

    /**
     * The inflater is cloned with a wrapper around it, so views inflated through it see a context
     * wrapping this fragment.
     */
    @Override
    public final LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater inflater = super.J(savedInstanceState);
        ContextWrapper2 wrapper = new ContextWrapper2(inflater, this);
        return inflater.cloneInContext(wrapper);
    }

    /**
     * Lazily creates the manager with double-checked locking on the volatile field, so one manager
     * is built per fragment.
     */
    @Override
    public final Object getComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.getComponent();
    }

    @Override
    public final X_2 d() {
        X_2 baseFactory = super.d();
        return HiltViewModelFactories.createForFragment(this, baseFactory);
    }

    /**
     * Returns null while super.p() is null and the recorded check is false. Otherwise it returns
     * the wrapper, creating it if needed.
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
