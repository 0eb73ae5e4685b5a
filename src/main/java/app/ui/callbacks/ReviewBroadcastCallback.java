/*
 * Declares one hook that is handed a ReviewBroadcastReceiver instance.
 */
package app.ui.callbacks;

import com.dranenix.authenticator.review.ReviewBroadcastReceiver;

public interface ReviewBroadcastCallback {
    void onReviewReceived(ReviewBroadcastReceiver instance);
}
