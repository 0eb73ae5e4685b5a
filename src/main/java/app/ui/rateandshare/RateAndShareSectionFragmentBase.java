package app.ui.rateandshare;

import app.lock.ui.InjectableFragment;
import com.dranenix.authenticator.ui.settings.section.rateandshare.RateAndShareSectionFragment;

/**
 * Hilt base of {@link RateAndShareSectionFragment}: the component-backed context of
 * InjectableFragment, injected through RateAndShareInjector.
 */
public abstract class RateAndShareSectionFragmentBase extends InjectableFragment {
  @Override
  protected void inject(Object component) {
    ((RateAndShareInjector) component).injectRateAndShare((RateAndShareSectionFragment) this);
  }
}
