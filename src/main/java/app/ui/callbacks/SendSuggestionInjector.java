/*
 * Implemented by the fragment component; HiltSendSuggestionFragment calls it on first attach.
 */
package app.ui.callbacks;

import com.dranenix.authenticator.review.SendSuggestionFragment;

public interface SendSuggestionInjector {
    void injectSendSuggestion(SendSuggestionFragment fragment);
}
