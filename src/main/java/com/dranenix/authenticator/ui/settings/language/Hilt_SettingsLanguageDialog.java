package com.dranenix.authenticator.ui.settings.language;

import common.StateChecks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.X_2;

import com.google.android.material.bottomsheet.c_2;

import injectioncontexts.ContextHelper;
import injectionfactories.ViewModelFactories;
import injectionholders.ComponentHolder;
import injectionmanagers.ContextWrapper2;
import injectionmanagers.FragmentInjectionManager;

/**
 * Same scheme as the settings fragment: injection happens once, with a per-dialog context wrapper
 * and view model factory.
 */
public abstract class Hilt_SettingsLanguageDialog extends c_2
    implements ComponentHolder {
  public ContextWrapper2 hiltContext;
  public boolean contextInjected;
  public volatile FragmentInjectionManager componentManager;
  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_SettingsLanguageDialog() {
  }

  public Hilt_SettingsLanguageDialog(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The volatile field plus a second check under componentLock create at most one manager, even
   * with concurrent calls.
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
    // Rejects a second attach to a different activity once a wrapper exists.
    StateChecks.check(
      hiltContext == null || FragmentInjectionManager.getActivity(hiltContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectContextWrapper();
    // Shared with D, so the guard keeps injection to a single run.
    if (!injected) {
      injected = true;
      SettingsLanguageDialogInjector injector = (SettingsLanguageDialogInjector) generatedComponent();
      // The casts check the component and dialog types; the injector declares no members.
      SettingsLanguageDialog dialog = (SettingsLanguageDialog) this;
      injector.getClass();
    }
  }

  @Override
  public final void D(Context context) {
    super.D(context);
    injectContextWrapper();
    if (!injected) {
      injected = true;
      SettingsLanguageDialogInjector injector = (SettingsLanguageDialogInjector) generatedComponent();
      SettingsLanguageDialog dialog = (SettingsLanguageDialog) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater J(Bundle savedInstanceState) {
    LayoutInflater inflater = super.J(savedInstanceState);
    // The inflater is cloned with a wrapper that holds this dialog.
    return inflater.cloneInContext(new ContextWrapper2(inflater, this));
  }

  /**
   * The first call fixes hiltContext and contextInjected; later calls change nothing.
   */
  public final void injectContextWrapper() {
    if (hiltContext == null) {
      hiltContext = new ContextWrapper2(super.p(), this);
      contextInjected = ContextHelper.isHiltContext(super.p());
    }
  }

  @Override
  public final Context p() {
    // Returns null while there is no base context and no Hilt context has been seen.
    if (super.p() == null && !contextInjected) {
      return null;
    }
    injectContextWrapper();
    return hiltContext;
  }

  @Override
  public final X_2 d() {
    // The Hilt factory wraps the default from super.d().
    return ViewModelFactories.withHiltFactory(this, super.d());
  }
}
