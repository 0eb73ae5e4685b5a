/*
 * Routes a single-argument callback to one of five behaviours chosen by caseIndex, casting both
 * the argument and the bound receiver to the types that case expects. Cases 0 to 3 update the
 * issuer field, the pairing option choice, the watch PIN requirement and the sort choice, and they
 * return Unit. Every other index treats the argument as a key event for a text field. Printable
 * key presses become inserted text, with dead-key accents held between presses, and other key
 * combinations are mapped to numeric command codes that run against a prepared selection; the
 * result says whether the event was handled.
 */
package app.pairing.lambda

import android.view.KeyCharacterMap
import android.view.KeyEvent
import com.google.android.gms.internal.measurement.d0_2
import com.dranenix.authenticator.ui.authentication.pin.set.SetPinFragment
import com.dranenix.authenticator.ui.pairing.options.ActionAddAccountFragmentToManualEntryFragment
import com.dranenix.authenticator.ui.pairing.options.ActionAddAccountFragmentToQrScannerFragment
import com.dranenix.authenticator.ui.pairing.options.AddAccountEvent
import com.dranenix.authenticator.ui.pairing.options.AddAccountFragment
import com.dranenix.authenticator.ui.pairing.options.PairingOption
import com.dranenix.authenticator.ui.settings.section.watch.ActionToSetPinFragment
import com.dranenix.authenticator.ui.settings.section.watch.WatchAuthAction
import com.dranenix.authenticator.ui.settings.section.watch.WatchSectionViewModel
import com.dranenix.authenticator.ui.sort.SortEvent
import com.dranenix.authenticator.ui.sort.SortOption
import com.dranenix.authenticator.ui.sort.SortViewModel
import D0.Z_2
import E1.G_2
import E1.s_2
import K1.F_2
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import z0.M0_2
import z0.N0_2
import z0.w0_2

/**
 * Passes the arity, receiver and signature metadata straight to FunctionReferenceImpl so the
 * instance also acts as a function reference; caseIndex is fixed at construction, so one instance
 * always runs the same branch.
 */
class CallbackAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * A receiver or argument of the wrong type for the chosen case fails with ClassCastException
     * at the first cast.
     */
    override fun invoke(p0: Any?): Any? {
        return when (caseIndex) {
            // Writes the issuer text directly and then calls updateSaveEnabled in the same step.
            0 -> {
                val p1 = p0 as String
                val r = receiver as TotpRenameState
                r.issuerField.value = p1
                r.updateSaveEnabled()
                Unit
            }

            // Hands the chosen option to the view model together with the source read from the
            // fragment's navigation arguments.
            1 -> {
                val p1 = p0 as PairingOption
                val fragment = receiver as AddAccountFragment
                val viewModel = fragment.getAddAccountViewModel()
                viewModel.onOptionSelected(p1, fragment.navArgs.source)
                Unit
            }

            // Turning the requirement on verifies the existing PIN when one is set; with no PIN it
            // records the set-PIN purpose and opens the set-PIN screen instead. Turning it off
            // always asks for verification first. In both verification paths the purpose is stored
            // before the VerifyAuth event is emitted, and the Boolean in VerifyAuth mirrors the
            // requested state.
            2 -> {
                val requested = p0 as Boolean
                val viewModel = receiver as WatchSectionViewModel
                if (requested) {
                    if (viewModel.pinRepository.isPinSet()) {
                        viewModel.setVerificationPurpose(WatchSectionViewModel.VerificationPurpose.VERIFY_PIN_FOR_REQUIRE_PIN_ON_WATCH)
                        viewModel.events.B(WatchAuthAction.VerifyAuth(true))
                    } else {
                        viewModel.setPinPurpose = WatchSectionViewModel.SetPinPurpose.SET_PIN_FOR_REQUIRE_PIN_ON_WATCH
                        viewModel.navigator.navigateTo(ActionToSetPinFragment(SetPinFragment.Mode.SetPin))
                    }
                } else {
                    viewModel.setVerificationPurpose(WatchSectionViewModel.VerificationPurpose.VERIFY_AUTH_FOR_DISABLE_PIN_ON_WATCH)
                    viewModel.events.B(WatchAuthAction.VerifyAuth(false))
                }
                Unit
            }

            // Passes the option to selectedSortOption and then emits SortOptionSelected carrying
            // the same option.
            3 -> {
                val option = p0 as SortOption
                val viewModel = receiver as SortViewModel
                viewModel.selectedSortOption.j(null, option)
                viewModel.events.B(SortEvent.SortOptionSelected(option))
                Unit
            }

            else -> {
                // For key events the result is a Boolean that starts true and is set to false on
                // each path that does not act on the event.
                val event = (p0 as n1.b_2).a
                val keyHandler = receiver as N0_2
                var handled = true
                val text: K1.a_2?
                if (event.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.unicodeChar)) {
                    val deadKeyCombiner = keyHandler.i
                    val unicodeChar = event.unicodeChar
                    var codePoint: Int?
                    if ((KeyCharacterMap.COMBINING_ACCENT and unicodeChar) != 0) {
                        // A dead key only remembers its accent for the next key press
                        deadKeyCombiner.a = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                        codePoint = null
                    } else {
                        // A pending accent is cleared whether or not it combines; when getDeadChar
                        // returns 0 the plain character is used and the accent is dropped.
                        val pendingAccent = deadKeyCombiner.a
                        if (pendingAccent != null) {
                            deadKeyCombiner.a = null
                            val deadChar = KeyCharacterMap.getDeadChar(pendingAccent, unicodeChar)
                            codePoint = if (deadChar == 0) null else deadChar
                            if (codePoint == null) {
                                codePoint = unicodeChar
                            }
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    text = if (codePoint != null) {
                        K1.a_2(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                        null
                    }
                } else {
                    text = null
                }
                val state = keyHandler.f
                val editable = keyHandler.d
                if (text != null) {
                    // Printable input is committed only when the field is editable; otherwise the
                    // event is reported unhandled.
                    if (editable) {
                        keyHandler.a(B7.h_2.v(text))
                        state.a = null
                    } else {
                        handled = false
                    }
                } else if (s_2.q(n1.c_2.k(event), 2)) {
                    // Map the key combination to a command code, 0 when there is none
                    var command = 0
                    // Modifier combinations are tried in a fixed order: Shift+Alt, then Alt. If
                    // nothing matched, Shift+Ctrl, Ctrl, Shift and Alt are tried again, and
                    // finally the shortcut-modifier table; the first non-zero code wins. For
                    // example, Alt with key w0_2.s finds no match in the first Alt table, falls
                    // through the second chain to its Alt branch and yields 24.
                    if (event.isShiftPressed && event.isAltPressed) {
                        val key = d0_2.c(event.keyCode)
                        command = when {
                            n1.a_2.a(key, w0_2.i) -> 41
                            n1.a_2.a(key, w0_2.j) -> 42
                            n1.a_2.a(key, w0_2.k) -> 33
                            n1.a_2.a(key, w0_2.l) -> 34
                            else -> 0
                        }
                    } else if (event.isAltPressed) {
                        val key = d0_2.c(event.keyCode)
                        command = when {
                            n1.a_2.a(key, w0_2.i) -> 9
                            n1.a_2.a(key, w0_2.j) -> 10
                            n1.a_2.a(key, w0_2.k) -> 15
                            n1.a_2.a(key, w0_2.l) -> 16
                            else -> 0
                        }
                    }
                    if (command == 0) {
                        if (event.isShiftPressed && event.isCtrlPressed) {
                            val key = d0_2.c(event.keyCode)
                            command = when {
                                n1.a_2.a(key, w0_2.i) -> 35
                                n1.a_2.a(key, w0_2.j) -> 36
                                n1.a_2.a(key, w0_2.k) -> 38
                                n1.a_2.a(key, w0_2.l) -> 37
                                else -> 0
                            }
                        } else if (event.isCtrlPressed) {
                            val key = d0_2.c(event.keyCode)
                            command = when {
                                n1.a_2.a(key, w0_2.i) -> 4
                                n1.a_2.a(key, w0_2.j) -> 3
                                n1.a_2.a(key, w0_2.k) -> 6
                                n1.a_2.a(key, w0_2.l) -> 5
                                n1.a_2.a(key, w0_2.c) -> 20
                                n1.a_2.a(key, w0_2.t) -> 23
                                n1.a_2.a(key, w0_2.s) -> 22
                                n1.a_2.a(key, w0_2.h) -> 43
                                else -> 0
                            }
                        } else if (event.isShiftPressed) {
                            val key = d0_2.c(event.keyCode)
                            command = when {
                                n1.a_2.a(key, w0_2.o) -> 41
                                n1.a_2.a(key, w0_2.p) -> 42
                                else -> 0
                            }
                        } else if (event.isAltPressed) {
                            val key = d0_2.c(event.keyCode)
                            command = when {
                                n1.a_2.a(key, w0_2.s) -> 24
                                n1.a_2.a(key, w0_2.t) -> 25
                                else -> 0
                            }
                        }
                        if (command == 0) {
                            // The shortcut-modifier predicate is evaluated on a fresh wrapper of
                            // the event; when it holds together with Shift, only key w0_2.g is
                            // recognised, giving 47.
                            val shortcutModifier = z0.`k0_2$a`.z
                            if (!(shortcutModifier.invoke(n1.b_2(event)) as Boolean) || !event.isShiftPressed) {
                                val shortcutPressed = shortcutModifier.invoke(n1.b_2(event)) as Boolean
                                // With the shortcut modifier, the key is taken from
                                // n1.c_2.h(event) rather than from the key code the other tables
                                // use; Ctrl without the shortcut modifier maps to nothing here.
                                command = if (shortcutPressed) {
                                    val key = n1.c_2.h(event)
                                    when {
                                        n1.a_2.a(key, w0_2.b) || n1.a_2.a(key, w0_2.q) -> 17
                                        n1.a_2.a(key, w0_2.d) -> 18
                                        n1.a_2.a(key, w0_2.f) -> 19
                                        n1.a_2.a(key, w0_2.a) -> 26
                                        n1.a_2.a(key, w0_2.e) -> 47
                                        n1.a_2.a(key, w0_2.g) -> 46
                                        else -> 0
                                    }
                                } else if (event.isCtrlPressed) {
                                    0
                                } else if (event.isShiftPressed) {
                                    val key = d0_2.c(event.keyCode)
                                    when {
                                        n1.a_2.a(key, w0_2.i) -> 27
                                        n1.a_2.a(key, w0_2.j) -> 28
                                        n1.a_2.a(key, w0_2.k) -> 29
                                        n1.a_2.a(key, w0_2.l) -> 30
                                        n1.a_2.a(key, w0_2.m) -> 31
                                        n1.a_2.a(key, w0_2.n) -> 32
                                        n1.a_2.a(key, w0_2.o) -> 39
                                        n1.a_2.a(key, w0_2.p) -> 40
                                        n1.a_2.a(key, w0_2.q) -> 18
                                        else -> 0
                                    }
                                } else {
                                    val key = d0_2.c(event.keyCode)
                                    when {
                                        n1.a_2.a(key, w0_2.i) -> 1
                                        n1.a_2.a(key, w0_2.j) -> 2
                                        n1.a_2.a(key, w0_2.k) -> 11
                                        n1.a_2.a(key, w0_2.l) -> 12
                                        n1.a_2.a(key, w0_2.m) -> 13
                                        n1.a_2.a(key, w0_2.n) -> 14
                                        n1.a_2.a(key, w0_2.o) -> 7
                                        n1.a_2.a(key, w0_2.p) -> 8
                                        n1.a_2.a(key, w0_2.r) -> 44
                                        n1.a_2.a(key, w0_2.s) -> 20
                                        n1.a_2.a(key, w0_2.t) -> 21
                                        n1.a_2.a(key, w0_2.u) -> 18
                                        n1.a_2.a(key, w0_2.v) -> 19
                                        n1.a_2.a(key, w0_2.w) -> 17
                                        n1.a_2.a(key, w0_2.x) -> 45
                                        else -> 0
                                    }
                                }
                            } else {
                                command = if (n1.a_2.a(d0_2.c(event.keyCode), w0_2.g)) 47 else 0
                            }
                        }
                    }
                    // Codes 18 to 25 and 44 to 48 count as text edits and need an editable field,
                    // while 1 to 17 and 26 to 43 run even when the field is read-only. For
                    // example, Ctrl with w0_2.c gives 20, which is skipped and left unhandled when
                    // the field is not editable, while 41 always runs. Any other non-zero code
                    // throws NullPointerException.
                    if (command != 0) {
                        // Commands that change the text only run when the field is editable
                        val editsText = when (command) {
                            in 1..17, in 26..43 -> false
                            in 18..25, in 44..48 -> true
                            else -> throw NullPointerException()
                        }
                        if (!editsText || editable) {
                            // consumed starts true and is passed into the command action; its
                            // value after the action becomes the result.
                            val consumed = Ref.BooleanRef()
                            consumed.element = true
                            val commandAction = M0_2(command, keyHandler, consumed)
                            val layoutResult = keyHandler.a.d()
                            val value = keyHandler.c
                            val offsetMapping = keyHandler.g
                            // The command runs on a selection object built from the current value,
                            // offset mapping, layout result and state, not on the value itself.
                            val preparedSelection = Z_2(value, offsetMapping, layoutResult, state)
                            commandAction.invoke(preparedSelection)
                            // A new value is sent through keyHandler.k only if the command changed
                            // the selection or the text, so commands that change nothing produce
                            // no update.
                            if (!G_2.a(preparedSelection.f, value.b) || preparedSelection.g != value.a) {
                                val selection = preparedSelection.f
                                keyHandler.k.invoke(F_2.a(value, preparedSelection.g, selection, 4))
                            }
                            // The undo manager may be absent; when present, its flag is set after
                            // every executed command, whether or not anything changed.
                            val undoManager = keyHandler.h
                            if (undoManager != null) {
                                undoManager.f = true
                            }
                            handled = consumed.element
                        } else {
                            handled = false
                        }
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                handled
            }
        }
    }
}
