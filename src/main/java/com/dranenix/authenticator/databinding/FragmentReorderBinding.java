/*
 * Binds the reorder screen layout: it inflates the layout and holds two Compose hosts, toolbarView
 * and composeView, plus the RecyclerView, under the root linear layout. Callers set Compose
 * content into the hosts and an adapter on the list through these fields, which are set once per
 * inflation.
 */
package com.dranenix.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranenix.authenticator.R;

/**
 * View binding of layout fragment_reorder: the top bar, the list and the actions below it.
 */
public final class FragmentReorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView toolbarView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ComposeView composeView;

  private FragmentReorderBinding(@NonNull LinearLayout rootView, @NonNull ComposeView toolbarView,
      @NonNull RecyclerView recyclerView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.toolbarView = toolbarView;
    this.recyclerView = recyclerView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so attaching is done by hand and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReorderBinding bind(@NonNull View rootView) {
    // Each id is looked up under the root exactly as the layout spells it; the root must be a
    // LinearLayout or the cast throws.
    return new FragmentReorderBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.toolbarView),
        rootView.findViewById(R.id.recyclerView),
        rootView.findViewById(R.id.composeView));
  }
}
