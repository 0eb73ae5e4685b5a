/*
 * Base for Hilt fragments: on attach it wraps the host context in a component-backed wrapper, then
 * injects the fragment once from a lazily built FragmentComponentManager. getContext and the
 * layout inflater both hand out that wrapper, and the default ViewModel factory is routed through
 * Hilt.
 */
package app.lock.ui;


import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import com.dranenix.authenticator.ui.authentication.biometric.AppLockBiometricFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt-style base fragment that exposes a component-backed context and injects itself once per
 * instance. By default injection casts this to AppLockBiometricFragment; other subclasses override inject.
 */
public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Created lazily under componentLock; volatile so that the double-checked read in
   * generatedComponent sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Read from the fix flag when the wrapper is made; when true, getContext keeps returning the
   * cached wrapper after the fragment has lost its base context.
   */
  public boolean disableGetContext;

  /**
   * Guards against injecting twice, since super.onAttach(Context) can itself call
   * onAttach(Activity) and both overloads inject.
   */
  public boolean injected = false;

  public ContextWrapper componentContext;

  public InjectableFragment() {
    super();
  }

  public InjectableFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper componentContext = this.componentContext;
    // A wrapper from an earlier attach must belong to the same activity, so a retained fragment
    // reattached to a new activity fails here.
    Preconditions.checkState(
          componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      inject(generatedComponent());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      inject(generatedComponent());
    }
  }

  /**
   * Injects this fragment from its component; the set-up sections whose fragments extend this
   * base inject through their own injector.
   */
  protected void inject(Object component) {
    ((BiometricFragmentInjector) component).injectBiometricFragment((AppLockBiometricFragment) this);
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with the component wrapper lets views inflated by this fragment reach
    // its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initComponentContext() {
    if (componentContext == null) {
        // super.getContext is used because this class overrides getContext to return the wrapper,
        // and calling that here would re-enter this method.
        final Context context = super.getContext();
          
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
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
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }
}
