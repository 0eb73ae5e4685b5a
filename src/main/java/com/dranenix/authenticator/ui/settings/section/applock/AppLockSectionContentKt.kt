package com.dranenix.authenticator.ui.settings.section.applock

import com.dranenix.authenticator.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.settings.options.OptionsScope
import app.settings.options.SettingsOptionsScaffold
import java.util.Locale

/** A switch for each unlock method, then "Change PIN" while a PIN is set. */
@Composable
fun AppLockSectionContent(
    state: AppLockSectionState,
    modifier: Modifier = Modifier,
    onSwitchChecked: (AuthTypeListItem) -> Unit,
    onChangePinClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    SettingsOptionsScaffold(title = AppLockSectionComposables.content, goBack = onBackClick, modifier = modifier) {
        for (item in state.authTypes) {
            addSwitchOption(
                OptionsScope.SwitchOption(
                    OptionsScope.UiText.ResourceText(item.type.resId, arrayOf()), null, item.isAvailable, item.checked,
                    item.type.name.lowercase(Locale.ROOT),
                    // The switch's new value is not needed: the item tells which way it goes.
                ) { onSwitchChecked(item) }
            )
        }
        if (state.canChangePin) {
            addTitleOption(
                OptionsScope.TitleOption(OptionsScope.UiText.ResourceText(R.string.settings_change_pin, arrayOf()), null, true, "change_pin", onChangePinClick)
            )
        }
    }
}
