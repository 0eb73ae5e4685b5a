/*
 * Ties a host view to the system autofill service; construction fails with IllegalStateException
 * when no AutofillManager exists, otherwise it marks the view important for autofill.
 */
package autofill

import android.view.View
import android.view.autofill.AutofillManager
import ui.HostView

class AutofillBinding(
    @JvmField val view: HostView,
    @JvmField val registry: AutofillRegistry,
) : AutofillHandler {
    @JvmField
    val manager: AutofillManager

    init {
        manager = view.context.getSystemService(AutofillManager::class.java)
            ?: throw IllegalStateException("Autofill service could not be located.")

        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES)
    }
}
