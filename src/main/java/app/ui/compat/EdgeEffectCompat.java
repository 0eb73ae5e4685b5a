package app.ui.compat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

/**
 * Helper for accessing features in {@link android.widget.EdgeEffect}.
 */
public final class EdgeEffectCompat {

  /**
   * Create a new EdgeEffect with the given context and attrs, falling back to one
   * without attrs.
   *
   * @param context   the context to use
   * @param attrs     the attrs to use
   * @return          a new EdgeEffect
   */
  public static EdgeEffect create(Context context, AttributeSet attrs) {
    // Falls back to the constructor without attrs if the two-argument one throws, for example
    // where the platform lacks it.
    try {
      return new EdgeEffect(context, attrs);
    } catch (Throwable t) {
      return new EdgeEffect(context);
    }
  }

  /**
   * Get the pull distance for the edge effect.
   * @param edgeEffect   the target EdgeEffect
   * @return The distance the pull has moved the effect to, or 0 where it can't be read
   */
  public static float getDistance(EdgeEffect edgeEffect) {
    try {
      // Returns 0 wherever the platform call throws, so callers can treat 0 as "no pull".
      return edgeEffect.getDistance();
    } catch (Throwable t) {
      return 0;
    }
  }

  /**
   * Pulls the effect away from its edge. Where the consumed distance can't be reported
   * the effect is still pulled and 0 is returned.
   *
   * @param edgeEffect   the target EdgeEffect
   * @param deltaDistance Change in distance since the last call.
   * @param displacement The displacement from the starting side of the effect of the point
   *                     initiating the pull.
   * @return The amount of <code>deltaDistance</code> that was consumed.
   */
  public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance,
    float displacement) {
    try {
      return edgeEffect.onPullDistance(deltaDistance, displacement);
    } catch (Throwable t) {
      // The older call still moves the effect but reports nothing, so 0 means "consumed amount
      // unknown", not "nothing consumed".
      edgeEffect.onPull(deltaDistance, displacement);
      return 0;
    }
  }
}
