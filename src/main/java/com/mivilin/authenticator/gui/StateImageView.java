package com.mivilin.authenticator.gui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mivilin.authenticator.Styleable;

/**
 * Provides simple fading transition animation between two images.
 */
public class StateImageView extends ImageView {

    private int duration = 300;
    private int maxAlpha = 255;
    private int minAlpha = 0;

    private boolean active = false;
    private boolean firstState = true;

    private ValueAnimator firstLayerAnimator;
    private ValueAnimator secondLayerAnimator;

    public StateImageView(Context context) {
        super(context);
    }

    public StateImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * @param context An object that represents the application's context.
     * @param attrs The attribute set. Representing the used attributes.
     * @param defStyle The default style applied to this object.  0 for no style.
     * @description Initialize the basic properties of the object.
     */
    public StateImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.StateImageView);
        try {
            // Values below 1 are raised to 1 ms. Index 1 is read as minAlpha and index 2 as
            // maxAlpha.
            duration = Math.max(1, a.getInteger(0, 300));
            maxAlpha = a.getInteger(2, 255);
            minAlpha = a.getInteger(1, 0);
        } finally {
            a.recycle();
        }
        // This throws unless the view's image is a LayerDrawable with at least two layers. The
        // one-argument constructor skips this step, so its animators stay null until configure()
        // is called.
        setupAnimators();
    }

    /**
     * Set up the required animators.
     */
    private void setupAnimators() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof LayerDrawable)) {
            throw new RuntimeException("Image source must be a LayerDrawable !");
        }
        LayerDrawable layerDrawable = (LayerDrawable) drawable;
        // mutate() keeps the alpha changes on this view's copy instead of the shared drawable
        // state used by other views loading the same resource.
        layerDrawable.mutate();
        if (layerDrawable.getNumberOfLayers() < 2) {
            throw new RuntimeException("Image source must have 2 layers at least !");
        }

        // Only layers 0 and 1 are animated. Any further layers keep their own alpha.
        firstLayerAnimator = ObjectAnimator.ofInt(layerDrawable.getDrawable(0), "alpha",
                minAlpha, maxAlpha);
        secondLayerAnimator = ObjectAnimator.ofInt(layerDrawable.getDrawable(1), "alpha",
                minAlpha, maxAlpha);

        firstLayerAnimator.setRepeatCount(0);
        secondLayerAnimator.setRepeatCount(0);

        firstLayerAnimator.setDuration(duration);
        secondLayerAnimator.setDuration(duration);
    }

    /**
     * Toggle between the available images applying an animation with the set duration.
     * @param active TRUE to set the second image and FALSE to set the first image as active.
     */
    public void setActive(boolean active) {
        checkInitialized();

        // firstState forces the first call to animate even when it matches the default false.
        // Without it, both layers would keep their starting alpha.
        if (this.active != active || firstState) {
            if (active) {
                // reverse() on a fresh animator plays maxAlpha to minAlpha. So active == true
                // leaves layer 0 at maxAlpha and layer 1 at minAlpha.
                secondLayerAnimator.reverse();
                firstLayerAnimator.start();
            } else {
                firstLayerAnimator.reverse();
                secondLayerAnimator.start();
            }
            this.active = active;
            firstState = false;
        }
    }

    /**
     * Check if the object was initialized before using it.
     */
    private void checkInitialized() {
        if (firstLayerAnimator == null || secondLayerAnimator == null) {
            throw new IllegalStateException("Must call initialize(int, int, int) before using the object!");
        }
    }

    /**
     * @param duration Transition duration of the image switch.
     * @param maxAlpha Alpha value of the active image.
     * @param minAlpha Alpha value of the inactive image.
     * @description Reconfigures the object.
     */
    public void configure(int duration, int maxAlpha, int minAlpha) {
        // Unlike the attribute path, duration is not clamped here. The animators are rebuilt from
        // scratch.
        this.duration = duration;
        this.maxAlpha = maxAlpha;
        this.minAlpha = minAlpha;
        setupAnimators();
    }

    /**
     * Modify the transition duration of the next image switch.
     */
    public void setDuration(int duration) {
        checkInitialized();

        // Only the duration of the existing animators changes. Alphas take effect through
        // configure().
        if (this.duration != duration) {
            this.duration = duration;
            firstLayerAnimator.setDuration(this.duration);
            secondLayerAnimator.setDuration(this.duration);
        }
    }

}
