/*
 * Gives ThemeSelectorDialog its Hilt wiring: attaching wraps the host context once and fetches the
 * fragment component once, and that wrapper then backs getContext and the layout inflater. The
 * component manager is built lazily under a lock, and view models come from Hilt's factory wrapped
 * around the default one.
 */
package com.dranenix.authenticator.ui.theme;


import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Hilt base class of {@link ThemeSelectorDialog}. */
public abstract class HiltThemeSelectorBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  /**
   * If true, getContext still returns the wrapper once the framework context is null.
   */
  public boolean contextWrapperDisabled;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public HiltThemeSelectorBottomSheet() {}

  public HiltThemeSelectorBottomSheet(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Throws IllegalStateException if an earlier attach wrapped a different activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
    // androidx onAttach(Context) calls onAttach(Activity) when the host has an activity, and this
    // flag is never reset, so the lookup runs only once.
    if (!injected) {
      injected = true;
      // Throws ClassCastException if the component or this object has the wrong type, and getClass
      // throws on a null component.
      ThemeSelectorDialog_GeneratedComponent component = (ThemeSelectorDialog_GeneratedComponent) this.generatedComponent();
      ThemeSelectorDialog dialog = (ThemeSelectorDialog) this;
      component.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    inject();
    if (!injected) {
      injected = true;
      ThemeSelectorDialog_GeneratedComponent component = (ThemeSelectorDialog_GeneratedComponent) this.generatedComponent();
      ThemeSelectorDialog dialog = (ThemeSelectorDialog) this;
      component.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone get a context tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // At most one manager is created even if threads race past the unlocked check.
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
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void inject() {
    if (contextWrapper == null) {
      // Uses super.getContext, since this class's getContext calls inject and would recurse.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapperDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Unattached with the flag false gives null, as a plain fragment would; with the flag true, a
    // detached fragment still gets its old wrapper.
    if (super.getContext() == null && !contextWrapperDisabled) {
      return null;
    }
    inject();
    return contextWrapper;
  }
}
