/*
 * A single shared callback object that registers and unregisters itself on a binding's autofill
 * manager.
 */
package autofill

import android.view.autofill.AutofillManager

object AutofillRegistrar : AutofillManager.AutofillCallback() {
    fun register(binding: AutofillBinding) {
        binding.manager.registerCallback(this)
    }

    fun unregister(binding: AutofillBinding) {
        binding.manager.unregisterCallback(this)
    }
}
