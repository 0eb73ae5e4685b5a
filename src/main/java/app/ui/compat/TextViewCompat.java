/*
 * Static TextView helpers. setLineHeightCompat adds spacing so that lines reach a requested pixel
 * height. ActionModeCallbackStub declines action modes, and LineHeightImpl forwards a unit-based
 * height to the platform setter.
 */
package app.ui.compat;

import D4.E_2;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * Helper for accessing features in {@link TextView}.
 */
public final class TextViewCompat {

  public static void setLineHeightCompat(TextView textView, int lineHeightPx) {
    E_2.j(lineHeightPx);

    // The difference from the font's own line height becomes added spacing with multiplier 1.
    // Requesting 60 with metrics of 48 adds 12 pixels, and equal values leave the spacing
    // untouched.
    int lineHeight = textView.getPaint().getFontMetricsInt(null);
    if (lineHeightPx != lineHeight) {
      float lineSpacingMultiplier = 1.0f;
      textView.setLineSpacing(lineHeightPx - lineHeight,
          lineSpacingMultiplier);
    }
  }

  public static final class ActionModeCallbackStub implements ActionMode.Callback {

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
      // Returning false aborts creation of the action mode.
      return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
      return false;
    }


    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
      return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {}
  }

  public static final class LineHeightImpl {
    public static void setLineHeight(TextView textView, int unit, float lineHeight) {
      textView.setLineHeight(unit, lineHeight);
    }
  }
}
