package app.ui.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.review.PlayStoreReview_HiltInternalReviewCallback;
import com.dranenix.authenticator.review.PlayStoreReviewActivity;

/**
 * Registered by the HiltReviewActivity constructor. It injects the activity on the first event
 * only.
 */
public final class PlayStoreReviewInjector
        implements OnContextAvailableListener {
    public PlayStoreReviewInjector(HiltReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltReviewActivity activity = this.activity;
        boolean alreadyInjected = activity.injected;
        if (!alreadyInjected) {
            // Set before injecting so a later event skips it. The activity must be a
            // PlayStoreReviewActivity and its component a PlayStoreReview_HiltInternalReviewCallback,
            // or the casts throw.
            activity.injected = true;
            ((PlayStoreReview_HiltInternalReviewCallback) activity.generatedComponent())
                    .injectPlayStoreReviewActivity((PlayStoreReviewActivity) activity);
        }
    }

    public final HiltReviewActivity activity;
}
