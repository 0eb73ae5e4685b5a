/*
 * Gives the code-grouping bottom sheet dialog its Hilt setup: a lazily built
 * FragmentComponentManager, a wrapper around the host context, and a Hilt view model factory. On
 * attach, inject() builds the wrapper once. The component is then cast to the dialog's entry point
 * a single time, guarded by the injected flag that both onAttach overloads share. getContext and
 * onGetLayoutInflater hand out the wrapped context in place of the raw host context.
 */
package com.dranenix.authenticator.ui.settings.section.codes.codegroup;

import dagger.hilt.internal.Preconditions;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class Hilt_CodeGroupingSelectorDialog extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked creation in generatedComponent lets other threads see only a
   * fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  /**
   * Shared by both onAttach overloads so the entry-point lookup runs at most once per instance,
   * even when both fire for one attach.
   */
  public boolean injected = false;

  public Hilt_CodeGroupingSelectorDialog() {
  }

  @Override
  public final Context getContext() {
    // With no host context and the flag unset, this returns null instead of a wrapper kept from an
    // earlier attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    inject();
    return contextWrapper;
  }

  public final void inject() {
    // The wrapper is built only once, and the getContext-fix flag is read at that same moment and
    // never refreshed.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper2 = contextWrapper;
    // A wrapper kept from an earlier attach must resolve to this same activity, otherwise
    // checkState throws IllegalStateException.
    Preconditions.checkState(contextWrapper2 == null
                || FragmentComponentManager.findActivity(contextWrapper2) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
    if ( !injected) {
      injected = true;
      CodeGroupingSelectorDialogEntryPoint entryPoint = (CodeGroupingSelectorDialogEntryPoint) generatedComponent();
      CodeGroupingSelectorDialog dialog = (CodeGroupingSelectorDialog) this;
      // The cast above throws ClassCastException if the component does not implement the entry
      // point, and getClass throws on a null component.
      entryPoint.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    inject();
    if ( !injected) {
      injected = true;
      CodeGroupingSelectorDialogEntryPoint entryPoint = (CodeGroupingSelectorDialogEntryPoint) generatedComponent();
      CodeGroupingSelectorDialog dialog = (CodeGroupingSelectorDialog) this;
      entryPoint.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone see a context wrapped for this fragment rather than the
    // bare inflater context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  public Hilt_CodeGroupingSelectorDialog(int contentLayoutId) {
    super(contentLayoutId);
  }
}
