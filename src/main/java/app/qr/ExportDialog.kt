package app.qr

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose.AlertDialogs
import com.dranenix.authenticator.R

fun ExportConfirmDialog(
    modifier: Modifier.Companion,
    onDismiss: () -> Unit,
    useAlt: Boolean,
    composer: Composer,
    i: Int
) {
    val composer = composer.startRestartGroup(-1805998026)
    var groupTotal = i or 6
    // Bits 0x30 hold the change state of onDismiss. If the caller left them zero, the composer is
    // asked: 32 means changed, 16 means same.
    if ((i and 0x30) == 0) {
        groupTotal = groupTotal or if (composer.changed(onDismiss)) 32 else 16
    }
    var iVar = groupTotal
    if ((i and 0x180) == 0) {
        // Bits 0x180 do the same for useAlt: 256 means changed, 128 means same.
        iVar = groupTotal or if (composer.changed(useAlt)) 256 else 128
    }
    val dialogModifier: Modifier.Companion
    // The body is skipped only when every slot reports "same" and the composer is skipping: 2 | 16
    // | 128 = 146.
    if (((iVar and 0x93) != 146 || !composer.skipping)) {
        dialogModifier = Modifier
        // useAlt selects the disable-export title and body. Otherwise the export title and body
        // are used.
        val titleAndBody = if (useAlt) {
            R.string.disable_export_confirm_dialog_title to R.string.disable_export_confirm_dialog_body
        } else {
            R.string.export_confirm_dialog_title to R.string.export_confirm_dialog_body
        }
        val textResId = titleAndBody.first
        val textResId2 = titleAndBody.second
        AlertDialogs.AppAlertDialog(
            onDismiss,
            stringResource(R.string.dialog_alert_title, composer),
            onDismiss,
            dialogModifier,
            stringResource(R.string.dialog_button_cancel, composer),
            onDismiss,
            false,
            false,
            T0.b_2.b(128854258, ExportHintTextA(textResId), composer),
            T0.b_2.b(-832770957, ExportHintTextB(textResId2), composer),
            null,
            0L,
            0L,
            null,
            composer,
            ((iVar shr 3) and 0xe) or 0x36000000 or ((iVar shl 3) and 0x380) or
                    ((iVar shl 9) and 0x1c00) or ((iVar shl 12) and 0x70000),
            0,
            15552
        )
    } else {
        composer.skipToGroupEnd()
        // On skip, the incoming modifier is kept so the restart block receives it.
        dialogModifier = modifier
    }
    val scopeUpdateScope: ScopeUpdateScope? = composer.endRestartGroup()
    // The block lets the composer re-run this function with the same arguments when it recomposes.
    scopeUpdateScope?.updateScope(ExportConfirmDialogBlock(dialogModifier, onDismiss, useAlt, i))
}
