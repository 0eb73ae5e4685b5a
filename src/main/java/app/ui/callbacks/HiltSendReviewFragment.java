package app.ui.callbacks;

import app.ui.components.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.X_2;

import com.dranenix.authenticator.review.SendReviewFragment;

import components.GeneratedComponent;
import componentmanager.ContextWrapper2;
import componentmanager.FragmentComponentManager;
import contexthelpers.ContextHelper;
import viewmodels.HiltViewModelFactories;

public abstract class HiltSendReviewFragment extends Fragment
        implements GeneratedComponent {
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper2 contextWrapper;
    public boolean contextCheckRequired = false;
    public boolean injected = false;

    public HiltSendReviewFragment() {
        super();
    }

    public HiltSendReviewFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Wraps the context from super.p() once and records whether it is a Hilt context. Later calls
     * change neither.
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
        // Holds when no wrapper exists yet or the wrapper resolves to the same activity. A
        // different activity fails checkState.
        boolean condition =
                existingWrapper == null || FragmentComponentManager.findActivity(existingWrapper) == activity;
        String errorMsg =
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
        Preconditions.checkState(condition, errorMsg);

        this.ensureContext();
        // B and D share injected, so the fragment is injected exactly once, by whichever runs
        // first.
        boolean wasInjected = this.injected;
        if (!wasInjected)  {
            this.injected = true;
            SendReviewCallback callback = (SendReviewCallback) getComponent();
            callback.onSendReviewReady((SendReviewFragment) this);
        }
    }

    @Override
    public final void D(Context context) {
        super.D(context);
        ensureContext();
        boolean wasInjected = this.injected;
        if (!wasInjected)  {
            this.injected = true;
            SendReviewCallback callback = (SendReviewCallback) getComponent();
            callback.onSendReviewReady((SendReviewFragment) this);
        }
    }

    /**
     * The returned inflater is a clone bound to a wrapper around the original inflater and this
     * fragment.
     */
    @Override
    public final LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater inflater = super.J(savedInstanceState);
        ContextWrapper2 wrapper = new ContextWrapper2(inflater, this);
        return inflater.cloneInContext(wrapper);
    }

    /**
     * The volatile field and lock build one manager per fragment, and later calls skip the lock.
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
     * Returns null only while super.p() is null and the recorded check is false. Otherwise it
     * returns the wrapper, built on demand.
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
