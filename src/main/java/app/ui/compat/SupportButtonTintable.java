package app.ui.compat;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * Interface implemented by tintable buttons.
 */
public interface SupportButtonTintable {
  /**
   * Sets the tint list that getSupportButtonTintList returns and that the mode below blends with.
   */
  void setSupportButtonTintList(ColorStateList tint);

  /**
   * Returns the tint currently set on this button.
   */
  ColorStateList getSupportButtonTintList();

  /**
   * Specifies the blending mode used to apply the tint specified by
   * {@link #setSupportButtonTintList(ColorStateList)}.
   *
   * @param tintMode The blending mode used to apply the tint
   */
  void setSupportButtonTintMode(PorterDuff.Mode tintMode);
}
