package com.dranenix.authenticator.ui.pairing.manual

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import E0.X3_2
import L0.k_2
import X5.b_2

/**
 * App bar title: switchId while state.isInEditMode, baseRegistrationId otherwise.
 */
class ManualEntryTitle(
    val state: ManualEntryState
) : Function2<k_2, Int, Unit> {
    override fun invoke(composer: k_2, changed: Int) {
        if ((changed and 3) == 2 && composer.A()) {
            composer.e()
        } else {
            // The test tag lets UI tests find the title text.
            X3_2.b(
                b_2.F(
                    (if (state.isInEditMode) switchId else baseRegistrationId).toInt(),
                    composer
                ),
                Modifier.testTag("app_bar_title_text"),
                0L,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                48,
                0,
                131068
            )
        }
    }

    companion object {
        /**
         * Both constants are already Int, so the toInt() above changes nothing.
         */
        const val baseRegistrationId: Int = 2131952008
        const val switchId: Int = 2131951807
    }
}
