package app.ui.compat;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import java.util.WeakHashMap;

import m.G_2;

import x2.E_2;
import x2.x_2;

/**
 * Touch listener that automatically scrolls a list while the pointer stays near one of its edges.
 */
public abstract class AutoScrollHelper implements View.OnTouchListener {

  private static final int EDGE_TYPE_INSIDE = 0;

  private static final int EDGE_TYPE_INSIDE_EXTEND = 1;

  private static final int EDGE_TYPE_OUTSIDE = 2;

  private static final int HORIZONTAL = 0;
  private static final int VERTICAL = 1;

  public static final int tapTimeout = ViewConfiguration.getTapTimeout();

  public boolean delayPosted;

  public boolean justStarted;

  public boolean sendCancelEvent;

  public boolean animating;

  public boolean enabled;

  public ScrollRunnable runnable;

  public final ScrollerState scroller;

  public final AccelerateInterpolator interpolator;

  /**
   * Relative edge sizes in x/y directions.
   */
  public final float[] edgeRatio;

  public final float[] maxEdgeValues;

  /**
   * Edge-based velocity in x/y directions.
   */
  public final float[] velocityScale;

  public final float[] minVelocity;

  public final float[] maxVelocity;

  public final ListView listView;

  public final int edgeType;

  /**
   * Delay before the first scroll step after the pointer enters an edge, in milliseconds.
   */
  public final int activationDelay;

  /**
   * Sets the view that should handle the scroll.
   *
   * @param listView View to scroll.
   */
  public AutoScrollHelper(ListView listView) {
    ScrollerState state = new ScrollerState();
    // A start time of Long.MIN_VALUE means computeValue never reports "before start". A stop time
    // of -1 means no stop is pending. A last update of 0 means not started, and run throws if it
    // is still 0.
    state.mStartTime = Long.MIN_VALUE;
    state.mStopTime = -1L;
    state.mLastUpdateTime = 0L;
    scroller = state;
    interpolator = new AccelerateInterpolator();
    edgeRatio = new float[]{0f, 0f};
    maxEdgeValues = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
    velocityScale = new float[]{0f, 0f};
    minVelocity = new float[]{0f, 0f};
    maxVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
    this.listView = listView;

    float displayDensity = Resources.getSystem().getDisplayMetrics().density;
    // Pixels per millisecond for 1575 dp/s, rounded to whole pixels first. At density 2.0 this is
    // (int)(3150.5) = 3150, giving 3.15 px/ms.
    final float maxVel = (int) (1575f * displayDensity + 0.5f) / 1000f;
    maxVelocity[HORIZONTAL] = maxVel;
    maxVelocity[VERTICAL] = maxVel;
    // Pixels per millisecond for 315 dp/s. At density 2.0 this is 630 px/s, giving 0.63 px/ms.
    final float minVel = (int) (displayDensity * 315f + 0.5f) / 1000f;
    minVelocity[HORIZONTAL] = minVel;
    minVelocity[VERTICAL] = minVel;
    edgeType = EDGE_TYPE_INSIDE_EXTEND;
    maxEdgeValues[HORIZONTAL] = Float.MAX_VALUE;
    maxEdgeValues[VERTICAL] = Float.MAX_VALUE;
    edgeRatio[HORIZONTAL] = 0.2f;
    edgeRatio[VERTICAL] = 0.2f;
    velocityScale[HORIZONTAL] = 0.001f;
    velocityScale[VERTICAL] = 0.001f;
    // The first scroll step waits one tap timeout after the pointer first enters an edge in a
    // gesture.
    activationDelay = tapTimeout;
    scroller.mAccelerationDuration = 500;
    scroller.mDecelerationDuration = 500;
  }

  public static float clamp(float value, float min, float max) {
    if (value > max) {
      return max;
    }
    if (value < min) {
      return min;
    }
    return value;
  }

  /**
   * Computes the scroll target velocity for a value in a given dimension.
   *
   * @param value The pointer position in the specified dimension.
   * @param size The view size in the specified dimension.
   * @param parentSize The list size in the specified dimension.
   * @param direction The direction being computed, HORIZONTAL or VERTICAL.
   * @return The scroll velocity in the specified dimension.
   */
  public final float computeTargetVelocity(float value, float size, float parentSize, int direction) {
    final float relativeEdge = edgeRatio[direction];
    final float maxEdge = maxEdgeValues[direction];
    // The edge band is 20% of the view size, capped by maxEdgeValues. A 500 px tall view gives a
    // 100 px band.
    final float clampedEdge = clamp(relativeEdge * size, 0f, maxEdge);

    // inward is the depth into the leading (top/left) band and outward the depth into the trailing
    // band. With value 480 of 500 and a 100 px band, outward = 1 - 20/100 = 0.8 and inward = 0, so
    // deltaV = 0.8 and the list scrolls forward.
    float inward = computeEdgeValue(value, clampedEdge);
    float outward = computeEdgeValue(size - value, clampedEdge);

    float deltaV = outward - inward;
    float clampedVel;
    if (deltaV < 0) {
      // The interpolator works on the magnitude so both directions accelerate alike.
      // AccelerateInterpolator() returns t*t, so 0.8 becomes 0.64.
      clampedVel = clamp(-interpolator.getInterpolation(-deltaV), -1, 1);
    } else if (!(deltaV > 0)) {
      clampedVel = 0;
    } else {
      clampedVel = clamp(interpolator.getInterpolation(deltaV), -1, 1);
    }

    if (clampedVel == 0) {
      return 0;
    }

    float relativeVelocity = velocityScale[direction];
    float minimumVelocity = minVelocity[direction];
    float maximumVelocity = maxVelocity[direction];
    // Full depth gives 0.001 × parentSize px/ms; a 1000 px list gives 1 px/ms. The result is then
    // held within [minVelocity, maxVelocity].
    float scaledUnits = relativeVelocity * parentSize;

    if (clampedVel > 0) {
      return clamp(clampedVel * scaledUnits, minimumVelocity, maximumVelocity);
    }

    // The clamp is taken on the magnitude so the minimum speed also applies when scrolling
    // backwards.
    return -clamp(-clampedVel * scaledUnits, minimumVelocity, maximumVelocity);
  }

  /**
   * Computes how deep the pointer is inside the activation edge.
   *
   * @param current The current pointer position in the bounds.
   * @param max The size of the activation edge.
   *
   * @return The relative depth of the pointer in the edge.
   */
  public final float computeEdgeValue(float current, float max) {
    if (max == 0) {
      // The edge has been explicitly disabled.
      return 0;
    }

    // For the inside types the value is 1 at the view boundary and falls to 0 at the inner line of
    // the band. For OUTSIDE it grows with the distance past the boundary and is not capped here.
    switch (edgeType) {
      case EDGE_TYPE_INSIDE:
      case EDGE_TYPE_INSIDE_EXTEND:
        if (current < max) {
          if (current >= 0) {
            return 1f - current / max;
          } else if (animating && edgeType == EDGE_TYPE_INSIDE_EXTEND) {
            // Past the edge while already scrolling keeps full speed.
            return 1f;
          }
        }
        break;
      case EDGE_TYPE_OUTSIDE:
        if (current < 0) {
          return current / -max;
        }
        break;
    }

    return 0;
  }

  /**
   * Stops the animation, or starts ramping the scroll down if it is already running.
   */
  public final void updateScroll() {
    // If the runnable has not made its first step yet, scrolling stops at once with no ramp down.
    if (justStarted) {
      animating = false;
    } else {
      ScrollerState scroller = this.scroller;
      long currentTime = AnimationUtils.currentAnimationTimeMillis();
      int elapsed = (int) (currentTime - scroller.mStartTime);
      int rampDown = scroller.mDecelerationDuration;
      int duration = 0;
      // The ramp down lasts as long as scrolling has run, at most mDecelerationDuration. Elapsed
      // 200 ms gives 200; elapsed 900 ms gives 500; a negative elapsed time gives 0.
      if (elapsed > rampDown) {
        duration = rampDown;
      } else if (elapsed >= 0) {
        duration = elapsed;
      }
      scroller.mDuration = duration;
      // Captures the ramp value at the stop, so computeValue continues the ramp from there.
      scroller.mCurrentValue = scroller.computeValue(currentTime);
      scroller.mStopTime = currentTime;
    }
  }

  /**
   * Checks if the list can be scrolled in the vertical velocity direction.
   *
   * @return True if the list can be scrolled in the current direction.
   */
  public final boolean canScrollInDirection() {
    ScrollerState scroller = this.scroller;
    final float velocity = scroller.mVelocityY;
    // This is the sign of the vertical velocity. A velocity of 0 gives 0/0 = NaN, which casts to
    // 0, so no scrolling.
    final int direction = (int) (velocity / Math.abs(velocity));
    Math.abs(scroller.mVelocityX);
    boolean canScroll = false;
    if (direction != 0) {
      // This cast requires the instance to be a ListViewAutoScroller; any other subclass fails
      // with ClassCastException.
      G_2 lView = ((ListViewAutoScroller) this).listView2;
      final int adapterCount = lView.getCount();
      if (adapterCount != 0) {
        final int listLength = lView.getChildCount();
        final int firstPosition = lView.getFirstVisiblePosition();
        // Scrolling down needs items past the last visible one, or a last child extending below
        // the bottom. Scrolling up needs items before the first, or a first child cut off at the
        // top.
        if (direction > 0
                ? firstPosition + listLength < adapterCount
                || lView.getChildAt(listLength - 1).getBottom() > lView.getHeight()
                : direction < 0 && (firstPosition > 0 || lView.getChildAt(0).getTop() < 0)) {
          canScroll = true;
        }
      }
    }
    return canScroll;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    if (!enabled) {
      return false;
    }

    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        // A new gesture re-arms the single cancel event and the activation delay.
        sendCancelEvent = true;
        delayPosted = false;
        // fall through
      case MotionEvent.ACTION_MOVE:
        final float xVelocity = computeTargetVelocity(
                event.getX(), v.getWidth(),
                listView.getWidth(), HORIZONTAL);
        final float yVelocity = computeTargetVelocity(
                event.getY(), v.getHeight(),
                listView.getHeight(), VERTICAL);
        scroller.mVelocityX = xVelocity;
        scroller.mVelocityY = yVelocity;
        // Scrolling starts only when idle and the list can move that way. Later MOVE events only
        // update the velocities the runnable reads.
        if (!animating && canScrollInDirection()) {
          if (runnable == null) {
            runnable = new ScrollRunnable();
          }
          animating = true;
          justStarted = true;
          // Only the first start in a gesture is delayed. Re-entering an edge later in the same
          // gesture starts at once.
          if (!delayPosted && activationDelay > 0) {
            WeakHashMap<View, E_2> animatorMap = x_2.a;
            listView.postOnAnimationDelayed(runnable, activationDelay);
          } else {
            runnable.run();
          }
          delayPosted = true;
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        updateScroll();
        break;
    }

    // Always returns false, so the view still receives every event.
    return false;
  }

  public final class ScrollRunnable implements Runnable {

    @Override
    public final void run() {
      if (!animating) {
        return;
      }

      ScrollerState scroller = AutoScrollHelper.this.scroller;
      if (justStarted) {
        justStarted = false;
        long start = scroller.mStartTime = AnimationUtils.currentAnimationTimeMillis();
        scroller.mStopTime = -1L;
        scroller.mLastUpdateTime = start;
        scroller.mCurrentValue = 0.5f;
      }

      // Stops once the ramp down after a stop has run out, or as soon as the list cannot move
      // further that way.
      if (scroller.mStopTime > 0L
              && AnimationUtils.currentAnimationTimeMillis() > scroller.mStopTime + scroller.mDuration
              || !canScrollInDirection()) {
        animating = false;
        return;
      }

      // Sent once per gesture, so the list ends its own handling of the touch while
      // auto-scrolling.
      if (sendCancelEvent) {
        sendCancelEvent = false;
        long now = SystemClock.uptimeMillis();
        MotionEvent cancel = MotionEvent.obtain(now, now,
          MotionEvent.ACTION_CANCEL, 0, 0, 0);
        listView.onTouchEvent(cancel);
        cancel.recycle();
      }

      if (scroller.mLastUpdateTime == 0L) {
        throw new RuntimeException("Cannot compute scroll delta before calling start()");
      }

      long currentTime = AnimationUtils.currentAnimationTimeMillis();
      final float value = scroller.computeValue(currentTime);
      long deltaTime = currentTime - scroller.mLastUpdateTime;
      scroller.mLastUpdateTime = currentTime;

      // 4v(1 - v) is 0 at v = 0 and v = 1 and peaks at 1 for v = 0.5. For example, 16 ms × 1 × 2
      // px/ms gives 32 px. The result is truncated toward zero.
      final int deltaY = (int) (deltaTime * (value * 4f + -4f * value * value) * scroller.mVelocityY);
      ((ListViewAutoScroller) AutoScrollHelper.this).listView2.scrollListBy(deltaY);
      WeakHashMap<View, E_2> animatorMap = x_2.a;
      // Reposts itself every animation frame until the stop check above ends it.
      listView.postOnAnimation(this);
    }
  }


  public static final class ScrollerState  {
    /** Duration in milliseconds to ramp up the interpolated scrolling velocity. */
    public int mAccelerationDuration;

    /** Duration in milliseconds to ramp down the interpolated scrolling velocity. */
    public int mDecelerationDuration;

    /** Target velocity in the x direction. */
    public float mVelocityX;

    /** Target velocity in the y direction. */
    public float mVelocityY;

    /** Start time in milliseconds for the current scrolling command. */
    public long mStartTime;

    /** Time of the last scroll step in milliseconds. */
    public long mLastUpdateTime;

    /** Stop time in milliseconds for the current scrolling command. */
    public long mStopTime;

    /** Ramp value at the time the stop was requested. */
    public float mCurrentValue;

    /** Duration of the ramp down after a stop, in milliseconds. */
    public int mDuration;

    /**
     * Before a stop the value ramps from 0 to 0.5 over mAccelerationDuration, so 250 ms of 500
     * gives 0.25. After a stop it moves from 1 - stopValue toward 1 over mDuration, which drives
     * the step factor in run toward 0.
     */
    public final float computeValue(long currentTimeMillis) {
      long startTime = mStartTime;
      if (currentTimeMillis < startTime) {
        return 0f;
      }
      long stopTime = mStopTime;
      if (stopTime >= 0L && currentTimeMillis >= stopTime) {
        float stopValue = mCurrentValue;
        return AutoScrollHelper.clamp(
          (float) (currentTimeMillis - stopTime) / mDuration, 0f, 1f) * stopValue
          + (1f - stopValue);
      }
      return AutoScrollHelper.clamp(
        (float) (currentTimeMillis - startTime) / mAccelerationDuration,
        0f, 1f) * 0.5f;
    }
  }
}
