/*
 * Binds the base activity's layout: it inflates the layout and finds the Compose step indicator
 * and the fragment container by id. Both are kept with the root frame. bind checks that both views
 * exist and fails at once if either is missing.
 */
package com.dranenix.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.dranenix.authenticator.R;

/**
 * View binding of layout activity_base_fragment: the navigation host and the Compose step
 * indicator above it.
 */
public final class ActivityBaseFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeStepIndicator;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityBaseFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeStepIndicator, @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.composeStepIndicator = composeStepIndicator;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from one and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent only supplies layout parameters. Attaching is
    // done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseFragmentBinding bind(@NonNull View rootView) {
    ComposeView composeStepIndicator = rootView.findViewById(R.id.compose_step_indicator);
    FragmentContainerView navHostFragment = rootView.findViewById(R.id.nav_host_fragment);
    // When both views are missing, the message names compose_step_indicator, since it is checked
    // first.
    if (composeStepIndicator == null || navHostFragment == null) {
      String missingId = rootView.getResources().getResourceName(
          composeStepIndicator == null ? R.id.compose_step_indicator : R.id.nav_host_fragment);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws if the layout's root is not a FrameLayout.
    return new ActivityBaseFragmentBinding((FrameLayout) rootView, composeStepIndicator,
        navHostFragment);
  }
}
