package legal;

import com.dranenix.authenticator.ui.settings.section.legal.LegalSectionFragment;

/**
 * LegalSectionFragmentBase casts its generated component to this type to inject itself.
 */
public interface LegalSectionInjector {
    void injectLegalSection(LegalSectionFragment fragment);
}
