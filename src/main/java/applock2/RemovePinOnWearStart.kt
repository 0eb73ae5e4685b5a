/*
 * Turns off the PIN requirement by saving settings with requirePinSetting set to None.
 */
package applock2

import di.ActivityComponent
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.removePinOnWearStart(activityComponent: ActivityComponent) {
    activityComponent
        .appSettings
        .updateSettings {
            it.copy(requirePinSetting = RequirePinSetting.None)
        }
}
