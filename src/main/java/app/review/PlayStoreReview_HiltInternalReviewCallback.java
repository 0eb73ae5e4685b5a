package app.review;

import com.dranenix.authenticator.review.PlayStoreReviewActivity;

/**
 * Target of the cast on the activity's generated component for the review activity.
 */
public interface PlayStoreReview_HiltInternalReviewCallback {
  void injectPlayStoreReviewActivity(PlayStoreReviewActivity activity);
}
