package dialog

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Dialogs asked for by code that has no screen (kind 0: the weak-biometrics alert of
 * BiometricMigration). The running activity shows the pending kind and clears it.
 */
class DialogManager {
    val pending = MutableStateFlow<Int?>(null)

    fun show(kind: Int) {
        pending.value = kind
    }
}
