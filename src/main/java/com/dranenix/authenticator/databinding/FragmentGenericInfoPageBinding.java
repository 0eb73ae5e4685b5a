/*
 * Binds the generic info page layout: it inflates the layout and looks up the app bar, picture,
 * title, subtitle, detail text and Continue button by id. They are kept as public fields beside
 * the root linear layout, so callers reach the views through these fields rather than searching
 * the tree again.
 */
package com.dranenix.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranenix.authenticator.R;

/**
 * View binding of layout fragment_generic_info_page: the picture, title, two texts and Continue.
 */
public final class FragmentGenericInfoPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appBar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final Button continueButton;

  /**
   * The fields are set once here and are final, so a binding always points at the views of one
   * inflation.
   */
  private FragmentGenericInfoPageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appBar, @NonNull ImageView image, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView detailText,
      @NonNull Button continueButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenericInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only lends layout parameters; the view is added by hand
    // below, so attachToParent true needs a parent.
    View root = inflater.inflate(R.layout.fragment_generic_info_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each view is found by id under the root; the root itself must be a LinearLayout or the cast
   * throws.
   */
  @NonNull
  public static FragmentGenericInfoPageBinding bind(@NonNull View rootView) {
    return new FragmentGenericInfoPageBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.app_bar),
        rootView.findViewById(R.id.image),
        rootView.findViewById(R.id.title_text),
        rootView.findViewById(R.id.subtitle_text),
        rootView.findViewById(R.id.detail_text),
        rootView.findViewById(R.id.continue_button));
  }
}
