package legal;

import app.lock.ui.InjectableFragment;
import com.dranenix.authenticator.ui.settings.section.legal.LegalSectionFragment;

/**
 * Hilt base of {@link LegalSectionFragment}: the component-backed context of InjectableFragment,
 * injected through LegalSectionInjector.
 */
public abstract class LegalSectionFragmentBase extends InjectableFragment {
  @Override
  protected void inject(Object component) {
    ((LegalSectionInjector) component).injectLegalSection((LegalSectionFragment) this);
  }
}
