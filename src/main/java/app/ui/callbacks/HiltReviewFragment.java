/*
 * Makes ReviewFragment injectable. The first onAttach builds a wrapper around the host context,
 * then lazily builds the fragment component and injects the fragment through
 * ReviewFragmentCallback. getContext and the layout inflater hand out that wrapper instead of the
 * plain host context, and view models come from the Hilt fragment factory. Both the wrapper and
 * the injection happen once per instance, and later attaches reuse them.
 */
package app.ui.callbacks;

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

import com.dranenix.authenticator.review.ReviewFragment;

/**
 * Hilt base of ReviewFragment: injects it once, on first attach, through ReviewFragmentCallback.
 */
public abstract class HiltReviewFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Built on the first generatedComponent call under componentLock; volatile so the unlocked null
   * check sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Read from the Hilt flag when the wrapper is built; when true, getContext keeps returning the
   * wrapper after the host context is gone.
   */
  public boolean disableGetContext;

  public boolean injected = false;

  /**
   * Wrapper around the host context; once set it is never replaced, and getContext returns it.
   */
  public ContextWrapper componentContext;

  public HiltReviewFragment() {
    super();
  }

  public HiltReviewFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper componentContext = this.componentContext;
    // A retained fragment re-attached to another activity would keep a wrapper tied to the old
    // one, so this throws unless the new activity is the one the wrapper was built from.
    Preconditions.checkState(
          componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initComponentContext();
    // Runs at most once per instance.
    if (!injected) {
      // Set before the inject call, so a nested or later onAttach does not inject a second time.
      injected = true;
      ((ReviewFragmentCallback) generatedComponent()).injectReview((ReviewFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ((ReviewFragmentCallback) generatedComponent()).injectReview((ReviewFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this fragment's inflater get the wrapper as their context instead of
    // the host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initComponentContext() {
    // Only the first call builds the wrapper; super.getContext is used because this class's
    // getContext would call back into here.
    if (componentContext == null) {
        final Context context = super.getContext();
          
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked lazy creation gives at most one FragmentComponentManager per fragment, even
    // with concurrent callers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Before attach or after detach the host context is null, and null is returned as a plain
    // Fragment would, unless the flag disabled that check, in which case the wrapper is returned.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }
}
