package com.dranenix.authenticator.ui.settings.section.codes.nextcode;

import app.ui.components.Preconditions;

import fragmentinjection.ContextWrapper2;
import fragmentinjection.FragmentComponentManager;
import contextfix.ContextHelper;
import viewmodelfactory.HiltViewModelFactories;
import injection.GeneratedComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class Hilt_NextCodePlacementSelectorDialog extends BottomSheetDialogFragment implements GeneratedComponent {
  /**
   * Volatile so the unlocked first null check in generatedComponent sees a fully constructed
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper2 contextWrapper;

  public boolean disableGetContextFix;

  public boolean injected = false;

  public Hilt_NextCodePlacementSelectorDialog() {
  }

  @Override
  public final Context getContext() {
    // Returns null while detached unless the fix was disabled at injection; otherwise it returns
    // the wrapper, not the raw context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    inject();
    return contextWrapper;
  }

  /**
   * Creates the wrapper only once; the first context it sees is kept for the fragment's life.
   */
  public final void inject() {
    if (contextWrapper == null) {
      contextWrapper = new ContextWrapper2(super.getContext(), this);
      disableGetContextFix = ContextHelper.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    mCalled = true;
    ContextWrapper2 contextWrapper2 = contextWrapper;
    // A second attach must report the same activity the existing wrapper resolves to; any other
    // activity throws.
    Preconditions.checkState(contextWrapper2 == null
                || FragmentComponentManager.findActivity(contextWrapper2) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
    // The shared flag means only the first of the two onAttach overloads performs the entry-point
    // lookup.
    if ( !injected) {
      injected = true;
      NextCodePlacementSelectorDialogEntryPoint entryPoint = (NextCodePlacementSelectorDialogEntryPoint) generatedComponent();
      NextCodePlacementSelectorDialog dialog = (NextCodePlacementSelectorDialog) this;
      entryPoint.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    inject();
    if ( !injected) {
      injected = true;
      NextCodePlacementSelectorDialogEntryPoint entryPoint = (NextCodePlacementSelectorDialogEntryPoint) generatedComponent();
      NextCodePlacementSelectorDialog dialog = (NextCodePlacementSelectorDialog) this;
      entryPoint.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a context wrapped around this dialog instead of the plain inflater
    // context.
    return inflater.cloneInContext(new ContextWrapper2(inflater, this));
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
    // The view model factory is built from this dialog plus the default factory from the
    // superclass.
    return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public Hilt_NextCodePlacementSelectorDialog(int contentLayoutId) {
    super(contentLayoutId);
  }
}
