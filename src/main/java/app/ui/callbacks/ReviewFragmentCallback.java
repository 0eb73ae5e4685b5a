/*
 * Declares one method, injectReview, that receives a ReviewFragment instance.
 */
package app.ui.callbacks;

import com.dranenix.authenticator.review.ReviewFragment;

public interface ReviewFragmentCallback {
    void injectReview(ReviewFragment instance);
}
