/*
 * After applying a text appearance, also copies that appearance's line height onto the view when a
 * theme boolean is on.
 */
package app.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import styleables.Styleables;
import theming.ThemeAttributes;
import theming.ThemeDimensions;
import widget.CompatTextView;

public final class AppearanceTextView extends CompatTextView {
	public AppearanceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public final void setTextAppearance(Context context, int resId) {
		super.setTextAppearance(context, resId);
		// Applies the line height of the text appearance when the theme enables it
		if (ThemeAttributes.resolveBoolean(context, 2130969743, true)) {
			TypedArray appearance = context.getTheme().obtainStyledAttributes(resId, Styleables.textAppearance);
			Context viewContext = getContext();
			// Tries two attribute indexes of the appearance in order and stops at the first
			// non-negative pixel size. If both give -1, the line height is left as it was.
			int[] lineHeightIndexes = {1, 2};
			int lineHeight = -1;
			int index = 0;
			while (index < 2 && lineHeight < 0) {
				lineHeight = ThemeDimensions.getDimensionPixelSize(viewContext, appearance, lineHeightIndexes[index], -1);
				index++;
			}
			appearance.recycle();
			if(lineHeight >= 0) {
				setLineHeight(lineHeight);
			}
		}
	}
}
