package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dranenix.authenticator.R

/** Screens the settings sections open by name; each is the navigation action that reaches it. */
enum class LaunchDestination(override val actionId: Int) : NavDirections {
    SETTINGS_THEME_DIALOG(R.id.action_appearanceSectionFragment_to_themeSelectorDialog),
    SETTINGS_LANGUAGE_SCREEN(R.id.action_appearanceSectionFragment_to_settingsLanguageDialog);

    override val arguments: Bundle get() = Bundle()
}
