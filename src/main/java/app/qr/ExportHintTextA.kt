package app.qr

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import kotlin.jvm.functions.Function2

class ExportHintTextA(val titleResId: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // Re-emitting the title is skipped only when the low two bits of p2 equal 2 and the
        // composer is skipping.
        if ((p2 and 3 != 2 || !p1!!.skipping)) {
            E0.X3_2.b(
                stringResource(titleResId, p1), null, 0L, 0L, null, 0L,
                null, 0L, 0, false, 0, 0, null, p1, 0, 0, 131070
            )
        } else {
            p1.skipToGroupEnd()
        }
    }
}
