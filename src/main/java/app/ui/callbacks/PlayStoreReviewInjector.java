package app.ui.callbacks;

import com.dranenix.authenticator.review.PlayStoreReviewActivity;

import events.ReviewEvent;
import listeners.ReviewCallback;

/**
 * Registered by the HiltReviewActivity constructor. It injects the activity on the first event
 * only.
 */
public final class PlayStoreReviewInjector
        implements ReviewCallback {
    public PlayStoreReviewInjector(HiltReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReviewEvent(ReviewEvent event) {
        HiltReviewActivity activity = this.activity;
        boolean alreadyInjected = activity.injected;
        if (!alreadyInjected) {
            // Set before injecting so a later event skips it. The activity must be a
            // PlayStoreReviewActivity and its component a PlayStoreReviewCallback, or the casts
            // throw.
            activity.injected = true;
            ((PlayStoreReviewCallback) activity.getComponent())
                    .onPlayStoreReviewReady((PlayStoreReviewActivity) activity);
        }
    }

    public final HiltReviewActivity activity;
}
