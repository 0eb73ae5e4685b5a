/*
 * Declares one hook that is handed a PlayStoreReviewActivity instance.
 */
package app.ui.callbacks;

import com.dranenix.authenticator.review.PlayStoreReviewActivity;

public interface PlayStoreReviewCallback {
    void onPlayStoreReviewReady(PlayStoreReviewActivity instance);
}
