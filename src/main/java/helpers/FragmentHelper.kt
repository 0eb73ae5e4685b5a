package helpers

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * The fragment's permission request: registered when the fragment is built, it calls [onGranted]
 * or [onDenied] with the answer. [rationaleState] keeps whether a rationale was due before asking.
 */
class FragmentHelper(val owner: Fragment, onGranted: () -> Unit, onDenied: () -> Unit) {
    var rationaleState: Boolean = false

    val launcher: ActivityResultLauncher<String> =
        owner.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) onGranted() else onDenied()
        }
}
