package app.ui.rateandshare;

import com.dranenix.authenticator.ui.settings.section.rateandshare.RateAndShareSectionFragment;

/**
 * RateAndShareSectionFragmentBase casts its generated component to this type to inject itself.
 */
public interface RateAndShareInjector {
    void injectRateAndShare(RateAndShareSectionFragment fragment);
}
