/*
 * Declares one method, injectSendReview, that receives a SendReviewFragment instance.
 */
package app.ui.callbacks;

import com.dranenix.authenticator.review.SendReviewFragment;

public interface SendReviewCallback {
    void injectSendReview(SendReviewFragment instance);
}
