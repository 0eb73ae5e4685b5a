/*
 * Base fragment that routes its context and inflater through Vb.g_2 wrappers and lazily creates
 * one Vb.e_2, whose c() result its own c() returns. On the first attach, through either onAttach
 * overload, ensureComponentContext builds the wrapper. The fragment then casts c() to
 * UnknownUserFragmentEntryPoint and itself to UnknownUserFragment, so a subclass of another type
 * throws ClassCastException there. getContext returns the wrapper, and the default ViewModel
 * factory is the inherited one passed through Ub.a_2.b.
 */
package com.dranenix.authenticator.ui.watch.pwm;

import E0.i3_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class UnknownUserFragmentBase extends Fragment implements Yb.b_2 {
  /**
   * Set by ensureComponentContext and kept afterwards; no method here clears it.
   */
  public Vb.g_2 componentContextWrapper;
  
  /**
   * Volatile so that a manager created under componentManagerLock is seen fully by threads that
   * read it without the lock.
   */
  public volatile Vb.e_2 componentManager;
  
  /**
   * Taken from Rb.a_2.a of the raw context; when true, getContext returns the wrapper even when
   * the inherited context is null.
   */
  public boolean contextFromParentFlag;
  
  public final Object componentManagerLock = new Object();
  
  /**
   * Limits the entry-point casts to the first onAttach call, whichever overload it is.
   */
  public boolean injectionDone = false;
  
  @Override
  public final void onAttach(Activity paramActivity) {
    super.onAttach(paramActivity);
    Vb.g_2 contextWrapper2 = this.componentContextWrapper;
    // The condition is true on a first attach because the wrapper is still null; it is false only
    // when a wrapper exists and Vb.e_2.b of it is a different activity.
    i3_2.g(!(contextWrapper2 != null && Vb.e_2.b(contextWrapper2) != paramActivity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    if (!this.injectionDone) {
      this.injectionDone = true;
      // The entry point declares no members, so injection only checks the types.
      UnknownUserFragmentEntryPoint unknownUserFragmentEntryPoint = (UnknownUserFragmentEntryPoint)c();
      UnknownUserFragment unknownUserFragment = (UnknownUserFragment)this;
      unknownUserFragmentEntryPoint.getClass();
    } 
  }
  
  @Override
  public final void onAttach(Context paramContext) {
    super.onAttach(paramContext);
    // Unlike the Activity overload, this path does not compare an existing wrapper with the new
    // context.
    ensureComponentContext();
    if (!this.injectionDone) {
      this.injectionDone = true;
      UnknownUserFragmentEntryPoint unknownUserFragmentEntryPoint = (UnknownUserFragmentEntryPoint)c();
      UnknownUserFragment unknownUserFragment = (UnknownUserFragment)this;
      unknownUserFragmentEntryPoint.getClass();
    } 
  }
  
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(paramBundle);
    // Each call wraps the inherited inflater in a fresh Vb.g_2 built from that inflater and this
    // fragment.
    return layoutInflater.cloneInContext(new Vb.g_2(layoutInflater, this));
  }
  
  public final void ensureComponentContext() {
    // Later calls leave the wrapper and flag alone. super.getContext() is used because the
    // override would re-enter this method while the wrapper is still null.
    if (this.componentContextWrapper == null) {
      Context context = super.getContext();
      this.componentContextWrapper = new Vb.g_2(context, this);
      this.contextFromParentFlag = Rb.a_2.a(super.getContext());
    } 
  }
  
  @Override
  public final Object c() {
    // The first check avoids locking once a manager exists; the recheck inside the lock keeps two
    // racing threads from creating two.
    if (this.componentManager == null)
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null)
          this.componentManager = new Vb.e_2(this); 
      }  
    return this.componentManager.c();
  }
  
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Ub.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }
  
  @Override
  public final Context getContext() {
    // Null only when the host context is missing and the flag is false; otherwise the wrapper,
    // created first if needed.
    if (super.getContext() == null && !this.contextFromParentFlag)
      return null; 
    ensureComponentContext();
    return this.componentContextWrapper;
  }
  
  public UnknownUserFragmentBase() {}
  
  public UnknownUserFragmentBase(int paramInt) {
    super(paramInt);
  }
}
