/*
 * Binds the setup-auth layout: it inflates the layout and keeps the app bar, the title and
 * subtitle texts, the methods RecyclerView and the Continue button as fields over the root linear
 * layout. Code using the screen reaches its views through these fields, which are set once per
 * inflation.
 */
package com.dranenix.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranenix.authenticator.R;

/**
 * View binding of layout fragment_setup_auth: the title bar, the unlock methods and Continue.
 */
public final class FragmentSetupAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView methodsList;

  @NonNull
  public final Button continueButton;

  private FragmentSetupAuthBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout appBar,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull RecyclerView methodsList,
      @NonNull Button continueButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.methodsList = methodsList;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only gives layout parameters. When
    // attachToParent is true the view is added below, which needs a parent.
    View root = inflater.inflate(R.layout.fragment_setup_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupAuthBinding bind(@NonNull View rootView) {
    // The views are found by id under this root, in the constructor's order; the root must be a
    // LinearLayout or the cast throws.
    return new FragmentSetupAuthBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.app_bar),
        rootView.findViewById(R.id.title_text),
        rootView.findViewById(R.id.subtitle_text),
        rootView.findViewById(R.id.methods_list),
        rootView.findViewById(R.id.continue_button));
  }
}
