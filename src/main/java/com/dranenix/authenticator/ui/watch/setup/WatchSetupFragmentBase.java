/*
 * Base fragment that wraps its context and inflater with
 * FragmentComponentManager.createContextWrapper and creates one FragmentComponentManager on
 * demand, whose generatedComponent() it returns. The first attach, through either onAttach
 * overload, builds the wrapper via ensureComponentContext. It then casts the component to
 * WatchSetupFragmentEntryPoint and the fragment to WatchSetupFragment; injectionDone limits this
 * to one run. getContext returns the wrapper, and getDefaultViewModelProviderFactory passes the
 * inherited factory through DefaultViewModelFactories.getFragmentFactory.
 */
package com.dranenix.authenticator.ui.watch.setup;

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

public abstract class WatchSetupFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Created once by ensureComponentContext and never cleared here, so every later getContext call
   * returns the same wrapper.
   */
  public ContextWrapper componentContextWrapper;
  
  /**
   * Volatile together with componentManagerLock, so generatedComponent() creates one manager and other threads see
   * it fully built.
   */
  public volatile FragmentComponentManager componentManager;
  
  /**
   * True when FragmentGetContextFix is disabled for the raw context; getContext then returns the
   * wrapper even after the host context becomes null.
   */
  public boolean contextFromParentFlag;
  
  public final Object componentManagerLock = new Object();
  
  /**
   * Set before the casts so they run once, whichever onAttach overload comes first.
   */
  public boolean injectionDone = false;
  
  @Override
  public final void onAttach(Activity paramActivity) {
    super.onAttach(paramActivity);
    ContextWrapper contextWrapper2 = this.componentContextWrapper;
    // The check fails only when a wrapper already exists and FragmentComponentManager.b of it is not the new
    // activity.
    Preconditions.checkState(!(contextWrapper2 != null && FragmentComponentManager.findActivity(contextWrapper2) != paramActivity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    if (!this.injectionDone) {
      this.injectionDone = true;
      // The entry point declares no members, so injection only checks the types.
      WatchSetupFragmentEntryPoint watchSetupFragmentEntryPoint = (WatchSetupFragmentEntryPoint) generatedComponent();
      // The cast throws ClassCastException if a subclass is not a WatchSetupFragment.
      WatchSetupFragment watchSetupFragment = (WatchSetupFragment)this;
      watchSetupFragmentEntryPoint.getClass();
    } 
  }
  
  @Override
  public final void onAttach(Context paramContext) {
    super.onAttach(paramContext);
    // This overload skips the Preconditions comparison that the Activity overload makes against an
    // existing wrapper.
    ensureComponentContext();
    if (!this.injectionDone) {
      this.injectionDone = true;
      WatchSetupFragmentEntryPoint watchSetupFragmentEntryPoint = (WatchSetupFragmentEntryPoint) generatedComponent();
      WatchSetupFragment watchSetupFragment = (WatchSetupFragment)this;
      watchSetupFragmentEntryPoint.getClass();
    } 
  }
  
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(paramBundle);
    // Views inflated through this fragment see the ContextWrapper context, not the host's.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
  
  public final void ensureComponentContext() {
    // The body runs only while no wrapper exists. super.getContext() is read because the override
    // would call back into this method while the wrapper is still null.
    if (this.componentContextWrapper == null) {
      Context context = super.getContext();
      this.componentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      this.contextFromParentFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }
  
  @Override
  public final Object generatedComponent() {
    // The first check skips the lock once the manager exists; the recheck inside it stops two
    // threads that both saw null from each creating a manager.
    if (this.componentManager == null)
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null)
          this.componentManager = new FragmentComponentManager(this); 
      }  
    return this.componentManager.generatedComponent();
  }
  
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Fragment ViewModels are created through this factory, which receives the inherited default
    // factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  @Override
  public final Context getContext() {
    // With no host context and the flag false this returns null; otherwise it returns the wrapper,
    // built first if needed.
    if (super.getContext() == null && !this.contextFromParentFlag)
      return null; 
    ensureComponentContext();
    return this.componentContextWrapper;
  }
  
  public WatchSetupFragmentBase() {}
  
  public WatchSetupFragmentBase(int paramInt) {
    super(paramInt);
  }
}
