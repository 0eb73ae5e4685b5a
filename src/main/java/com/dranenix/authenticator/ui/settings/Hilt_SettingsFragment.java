package com.dranenix.authenticator.ui.settings;

import common.StateChecks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.X_2;

import injectioncontexts.ContextHelper;
import injectionfactories.ViewModelFactories;
import injectionholders.ComponentHolder;
import injectionmanagers.ContextWrapper2;
import injectionmanagers.FragmentInjectionManager;

/**
 * Injects the fragment once, and hands out a context wrapper and view model factory tied to this
 * fragment.
 */
public abstract class Hilt_SettingsFragment extends Fragment
    implements ComponentHolder {
  public ContextWrapper2 hiltContext;
  public boolean contextInjected;
  public volatile FragmentInjectionManager componentManager;
  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_SettingsFragment() {
  }

  public Hilt_SettingsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * componentManager is volatile and checked again under componentLock, so concurrent callers
   * create at most one manager.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentInjectionManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void B(Activity activity) {
    X = true;
    ContextWrapper2 hiltContext = this.hiltContext;
    // Fails when an existing wrapper belongs to a different activity, so one instance cannot be
    // attached to two activities.
    StateChecks.check(
      hiltContext == null || FragmentInjectionManager.getActivity(hiltContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectContextWrapper();
    // B and D both reach injection, and injected makes it happen only once.
    if (!injected) {
      injected = true;
      SettingsFragmentInjector injector = (SettingsFragmentInjector) generatedComponent();
      // The casts check the component and fragment types; the injector declares no members.
      SettingsFragment fragment = (SettingsFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final void D(Context context) {
    super.D(context);
    injectContextWrapper();
    if (!injected) {
      injected = true;
      SettingsFragmentInjector injector = (SettingsFragmentInjector) generatedComponent();
      SettingsFragment fragment = (SettingsFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater J(Bundle savedInstanceState) {
    LayoutInflater inflater = super.J(savedInstanceState);
    // Inflated views see a wrapper holding this fragment rather than the plain inflater context.
    return inflater.cloneInContext(new ContextWrapper2(inflater, this));
  }

  /**
   * Built once; contextInjected records whether the base context at that moment passed
   * isHiltContext.
   */
  public final void injectContextWrapper() {
    if (hiltContext == null) {
      hiltContext = new ContextWrapper2(super.p(), this);
      contextInjected = ContextHelper.isHiltContext(super.p());
    }
  }

  @Override
  public final Context p() {
    // Returns null only while the base context is null and no Hilt context was recorded; otherwise
    // it creates the wrapper on demand.
    if (super.p() == null && !contextInjected) {
      return null;
    }
    injectContextWrapper();
    return hiltContext;
  }

  @Override
  public final X_2 d() {
    // The default factory from super.d() is wrapped, not replaced.
    return ViewModelFactories.withHiltFactory(this, super.d());
  }
}
