package permission

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Asks for one runtime permission from a fragment and reports the answer. Must be created while
 * the fragment is created (it registers an activity result).
 */
class PermissionRequester(
    fragment: Fragment,
    private val onGranted: () -> Unit,
    private val onDenied: () -> Unit,
) {
    private val launcher = fragment.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted -> if (granted) onGranted() else onDenied() }

    fun launch(permission: String) {
        launcher.launch(permission)
    }
}
