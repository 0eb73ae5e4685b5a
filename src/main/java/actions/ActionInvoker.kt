/*
 * Turns one no-argument function reference into one of twelve branches, picked by the kind passed
 * at construction. invoke casts the bound receiver to the type that kind expects and then calls
 * into it, so a reference built with a mismatched receiver throws a ClassCastException on its
 * first call. Most branches are short: tracking, navigation, a state update or an event. Kind 3
 * instead runs three passes over hash sets held by the receiver. Targets gathered in the first
 * pass decide what the second and third passes do, and e() is called on each set once the passes
 * reading it are finished.
 */
package actions

import android.os.Build
import androidx.compose.ui.focus.FocusTargetNode
import androidx.navigation.ActionOnlyNavDirections
import app.model.ClipboardHelper
import app.ui2.MessageStore
import app.cloudsync.backup.BackupActions
import com.dranenix.authenticator.review.ReviewFragment
import com.dranenix.authenticator.ui.account_detail.totp.TotpAccountDetailEvent
import com.dranenix.authenticator.ui.account_detail.totp.TotpAccountDetailViewModel
import com.dranenix.authenticator.ui.authentication.pin.lock.AppLockPinViewModel
import com.dranenix.authenticator.ui.home.FavoritesTutorial
import com.dranenix.authenticator.ui.home.TutorialTracker
import com.dranenix.authenticator.ui.importaccounts.fileimport.FileBackupImportViewModel
import com.dranenix.authenticator.ui.importaccounts.fileimport.FilePickerAction
import com.dranenix.authenticator.ui.pairing.manual.ManualEntryState
import com.dranenix.authenticator.ui.pairing.manual.ManualEntryViewModel
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerViewModel
import com.dranenix.authenticator.ui.settings.section.appearance.AppearanceSectionViewModel
import com.dranenix.authenticator.ui.startup.RestoreInProgressFragment
import com.dranenix.authenticator.ui.watch.setup.WatchSetupViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference that dispatches to one of several targets, selected by [kind].
class ActionInvoker(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Unit> {

    /**
     * Returns Unit in every branch. Kind 5 leaves through an early return once its compare-and-set
     * succeeds, and no branch produces a value.
     */
    override fun invoke() {
        // Any kind outside 0 to 10, negative values included, falls to the else branch and is
        // treated as having a WatchSetupViewModel receiver.
        when (kind) {
            0 -> {
                // This calls onRetry directly. ActionCallbacks.dismissImportErrorDialog forwards
                // to the same method, so both paths reach one handler.
                val callbacks = boundReceiver as ActionCallbacks
                callbacks.onRetry()
            }
            1 -> {
                val actions = boundReceiver as BackupActions
                actions.switchPasswordManager()
            }
            2 -> {
                val fragment = boundReceiver as ReviewFragment
                fragment.segment.trackReviewActionClicked("Not really")
                fragment.navigator.navigateTo(ActionOnlyNavDirections(2131361915))
            }
            3 -> {
                // targetNodes is filled by the first pass and read by the second and third.
                // invalidatedTargets is filled by the second and read by the third, so the three
                // passes cannot be reordered.
                val manager = boundReceiver as c1.h_2

                // Collect the focus targets reached from every invalidated focus properties node.
                val propertiesNodes = manager.e
                val propertiesElements = propertiesNodes.b
                val propertiesMetadata = propertiesNodes.a
                // The metadata is read as 64-bit groups of eight one-byte slots. With metadata of
                // length n, groups 0 to n - 2 are scanned, so a metadata array of length 1 gives
                // -1 and the whole pass is skipped.
                val propertiesLastGroup = propertiesMetadata.size - 2
                val targetNodes = manager.c
                if (propertiesLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = propertiesMetadata[group]
                        // A group is skipped only when each of its bytes has the top bit set and
                        // the lowest bit clear. Such bytes are all 128 or more, so none of them
                        // could pass the below-128 test further on.
                        if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                            // Gives 8 for every group before the last and 7 for the last. With
                            // group 0 and last 2, (0 - 2).inv() is 1 and 1 ushr 31 is 0, giving 8.
                            // With group 2 and last 2, 0.inv() is -1, whose top bit shifts down to
                            // 1, giving 7.
                            val slotCount = 8 - ((group - propertiesLastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // Each slot is read from the low byte of the group, and only bytes
                                // below 128 lead to reading an element. Its index is group * 8 +
                                // slot, so group 1, slot 3 gives element 11.
                                if ((slots and 0xffL) < 128L) {
                                    val propertiesNode = propertiesElements[(group shl 3) + slot] as c1.u_2
                                    // Unattached properties nodes are skipped entirely, so none of
                                    // their targets are collected.
                                    if (propertiesNode.Y().E) {
                                        var node: X0.h_2.c_2? = propertiesNode.Y()
                                        // The stack is created only when some node has more than
                                        // one flagged delegate, so a single chain allocates
                                        // nothing.
                                        var stack: N0.a_2<X0.h_2.c_2>? = null
                                        while (node != null) {
                                            // A FocusTargetNode is handed to targetNodes.d, and
                                            // its own delegates are not examined.
                                            if (node is FocusTargetNode) {
                                                targetNodes.d(node)
                                            } else if ((node.u and 0x400) != 0 && node is v1.m_2) {
                                                // Walks the delegate chain from G along x and counts
                                                // delegates whose u has bit 0x400. For flagged A and
                                                // C with unflagged B between them: A becomes node;
                                                // on C the stack is created, A and C are pushed and
                                                // node is cleared; count ends at 2.
                                                var delegate = node.G
                                                var count = 0
                                                while (delegate != null) {
                                                    if ((delegate.u and 0x400) != 0) {
                                                        if (++count == 1) {
                                                            node = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = N0.a_2(arrayOfNulls<X0.h_2.c_2>(16))
                                                            }
                                                            if (node != null) {
                                                                stack.d(node)
                                                                node = null
                                                            }
                                                            stack.d(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.x
                                                }
                                                // With exactly one flagged delegate, the loop
                                                // continues on that delegate without touching the
                                                // stack. With zero or several, it falls through and
                                                // takes its next node from v1.k_2.b.
                                                if (count == 1) {
                                                    continue
                                                }
                                            }
                                            // v1.k_2.b receives the stack, which is still null
                                            // when no node so far had several flagged delegates.
                                            node = v1.k_2.b(stack)
                                        }
                                        // E was true when this node was chosen and is tested again
                                        // here. If it turned false during the delegate walk, the
                                        // pass ends with an IllegalStateException, and later nodes
                                        // and the e() calls are not reached.
                                        if (!propertiesNode.Y().E) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        // For the child walk, branches is seeded with the node's
                                        // x, or filled by v1.k_2.a from the node when x is null.
                                        // It is drained from its end, so it works as a stack.
                                        val branches = N0.a_2(arrayOfNulls<X0.h_2.c_2>(16))
                                        val child = propertiesNode.Y().x
                                        if (child == null) {
                                            v1.k_2.a(branches, propertiesNode.Y())
                                        } else {
                                            branches.d(child)
                                        }
                                        while (branches.r()) {
                                            // t is given index u - 1, the last element, which
                                            // keeps the walk depth-first.
                                            val last = branches.t(branches.u - 1)
                                            // When v lacks bit 0x400, v1.k_2.a pushes more entries
                                            // from this branch and the loop moves on without
                                            // scanning its chain.
                                            if ((last.v and 0x400) == 0) {
                                                v1.k_2.a(branches, last)
                                                continue
                                            }
                                            // Otherwise the chain is followed along x to the first
                                            // node whose u has bit 0x400. That node gets the same
                                            // delegate walk as the properties node itself.
                                            var current: X0.h_2.c_2? = last
                                            while (current != null) {
                                                if ((current.u and 0x400) != 0) {
                                                    var childStack: N0.a_2<X0.h_2.c_2>? = null
                                                    while (current != null) {
                                                        if (current is FocusTargetNode) {
                                                            targetNodes.d(current)
                                                        } else if ((current.u and 0x400) != 0 && current is v1.m_2) {
                                                            var delegate = current.G
                                                            var count = 0
                                                            while (delegate != null) {
                                                                if ((delegate.u and 0x400) != 0) {
                                                                    if (++count == 1) {
                                                                        current = delegate
                                                                    } else {
                                                                        if (childStack == null) {
                                                                            childStack = N0.a_2(arrayOfNulls<X0.h_2.c_2>(16))
                                                                        }
                                                                        if (current != null) {
                                                                            childStack.d(current)
                                                                            current = null
                                                                        }
                                                                        childStack.d(delegate)
                                                                    }
                                                                }
                                                                delegate = delegate.x
                                                            }
                                                            if (count == 1) {
                                                                continue
                                                            }
                                                        }
                                                        current = v1.k_2.b(childStack)
                                                    }
                                                    // Only the first flagged node of a chain is
                                                    // processed, and nothing below it is pushed, so
                                                    // nodes beneath a matched node are never visited
                                                    // from this branch.
                                                    break
                                                }
                                                current = current.x
                                            }
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == propertiesLastGroup) {
                            break
                        }
                        group++
                    }
                }
                // Called after every properties node has been walked. targetNodes is kept as it is
                // until the third pass.
                propertiesNodes.e()

                // Update each invalidated focus event node from the focus targets below it.
                val eventNodes = manager.d
                val eventElements = eventNodes.b
                val eventMetadata = eventNodes.a
                val eventLastGroup = eventMetadata.size - 2
                // invalidatedTargets receives each target found in this pass that targetNodes.a
                // accepts, for use by the third pass.
                val invalidatedTargets = manager.f
                if (eventLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = eventMetadata[group]
                        if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                            val slotCount = 8 - ((group - eventLastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    val eventNode = eventElements[(group shl 3) + slot] as c1.f_2
                                    val attached = eventNode.Y().E
                                    val inactive = c1.D_2.Inactive
                                    // A detached event node is given Inactive directly, with no
                                    // tree walk.
                                    if (!attached) {
                                        eventNode.S0(inactive)
                                    } else {
                                        var node: X0.h_2.c_2? = eventNode.Y()
                                        // multipleTargets turns true when a second target is
                                        // found. notifyEvent turns false as soon as any found
                                        // target is accepted by targetNodes.a. focusTarget keeps
                                        // the last target seen.
                                        var multipleTargets = false
                                        var notifyEvent = true
                                        var focusTarget: FocusTargetNode? = null
                                        var stack: N0.a_2<X0.h_2.c_2>? = null
                                        while (node != null) {
                                            if (node is FocusTargetNode) {
                                                val target: FocusTargetNode = node
                                                if (focusTarget != null) {
                                                    multipleTargets = true
                                                }
                                                // An accepted target is left to the third pass: it
                                                // goes to invalidatedTargets, and the S0 call for
                                                // this event node is suppressed.
                                                if (targetNodes.a(target)) {
                                                    invalidatedTargets.d(target)
                                                    notifyEvent = false
                                                }
                                                focusTarget = target
                                            } else if ((node.u and 0x400) != 0 && node is v1.m_2) {
                                                var delegate = node.G
                                                var count = 0
                                                while (delegate != null) {
                                                    if ((delegate.u and 0x400) != 0) {
                                                        if (++count == 1) {
                                                            node = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = N0.a_2(arrayOfNulls<X0.h_2.c_2>(16))
                                                            }
                                                            if (node != null) {
                                                                stack.d(node)
                                                                node = null
                                                            }
                                                            stack.d(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.x
                                                }
                                                if (count == 1) {
                                                    continue
                                                }
                                            }
                                            node = v1.k_2.b(stack)
                                        }
                                        if (!eventNode.Y().E) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val branches = N0.a_2(arrayOfNulls<X0.h_2.c_2>(16))
                                        val child = eventNode.Y().x
                                        if (child == null) {
                                            v1.k_2.a(branches, eventNode.Y())
                                        } else {
                                            branches.d(child)
                                        }
                                        while (branches.r()) {
                                            val last = branches.t(branches.u - 1)
                                            if ((last.v and 0x400) == 0) {
                                                v1.k_2.a(branches, last)
                                            } else {
                                                var current: X0.h_2.c_2? = last
                                                while (current != null) {
                                                    if ((current.u and 0x400) != 0) {
                                                        var childStack: N0.a_2<X0.h_2.c_2>? = null
                                                        while (current != null) {
                                                            if (current is FocusTargetNode) {
                                                                val target: FocusTargetNode = current
                                                                if (focusTarget != null) {
                                                                    multipleTargets = true
                                                                }
                                                                if (targetNodes.a(target)) {
                                                                    invalidatedTargets.d(target)
                                                                    notifyEvent = false
                                                                }
                                                                focusTarget = target
                                                            } else if ((current.u and 0x400) != 0 && current is v1.m_2) {
                                                                var delegate = current.G
                                                                var count = 0
                                                                while (delegate != null) {
                                                                    if ((delegate.u and 0x400) != 0) {
                                                                        if (++count == 1) {
                                                                            current = delegate
                                                                        } else {
                                                                            if (childStack == null) {
                                                                                childStack = N0.a_2(arrayOfNulls<X0.h_2.c_2>(16))
                                                                            }
                                                                            if (current != null) {
                                                                                childStack.d(current)
                                                                                current = null
                                                                            }
                                                                            childStack.d(delegate)
                                                                        }
                                                                    }
                                                                    delegate = delegate.x
                                                                }
                                                                if (count == 1) {
                                                                    continue
                                                                }
                                                            }
                                                            current = v1.k_2.b(childStack)
                                                        }
                                                        // As in the first pass, the walk stops at the first
                                                        // flagged node of each chain.
                                                        break
                                                    }
                                                    current = current.x
                                                }
                                            }
                                        }
                                        // S0 receives D4.z_2.r(eventNode) for two or more targets,
                                        // that target's I1() for exactly one, and Inactive for
                                        // none. For example, a single target not accepted by
                                        // targetNodes.a leaves notifyEvent true and
                                        // multipleTargets false, so S0 gets that target's I1().
                                        if (notifyEvent) {
                                            eventNode.S0(
                                                if (multipleTargets) D4.z_2.r(eventNode)
                                                else if (focusTarget != null) focusTarget.I1()
                                                else inactive
                                            )
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == eventLastGroup) {
                            break
                        }
                        group++
                    }
                }
                // Event nodes are finished here, while targetNodes and invalidatedTargets are
                // still needed by the third pass.
                eventNodes.e()

                // Refresh every attached focus target whose state changed or whose events were invalidated.
                val targetElements = targetNodes.b
                val targetMetadata = targetNodes.a
                val targetLastGroup = targetMetadata.size - 2
                if (targetLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = targetMetadata[group]
                        if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                            val slotCount = 8 - ((group - targetLastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    val node = targetElements[(group shl 3) + slot] as FocusTargetNode
                                    // Detached targets are passed over, though e() is still called
                                    // on the whole set afterwards.
                                    if (node.E) {
                                        // I1() is read before and after L1(). D4.z_2.z runs only
                                        // when the two values differ or the second pass put the
                                        // node in invalidatedTargets.
                                        val previousState = node.I1()
                                        node.L1()
                                        if (previousState != node.I1() || invalidatedTargets.a(node)) {
                                            D4.z_2.z(node)
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == targetLastGroup) {
                            break
                        }
                        group++
                    }
                }
                targetNodes.e()
                // e() on invalidatedTargets comes only after the third pass, because that pass
                // reads it through a().
                invalidatedTargets.e()
                // manager.b is invoked once, after all three passes, with no arguments.
                manager.b.invoke()

                // After the passes, b() is checked on each set. A false result sends B7.m_2.O a
                // message naming that kind of node.
                if (!propertiesNodes.b()) {
                    B7.m_2.O("Unprocessed FocusProperties nodes")
                }
                if (!eventNodes.b()) {
                    B7.m_2.O("Unprocessed FocusEvent nodes")
                }
                if (!targetNodes.b()) {
                    B7.m_2.O("Unprocessed FocusTarget nodes")
                }
            }
            4 -> {
                val viewModel = boundReceiver as TotpAccountDetailViewModel
                // Tracking, hiding the tutorial, storing the seen flag and emitting Refresh
                // through events.B happen in this order on every call.
                viewModel.homeFlow.track(TutorialTracker.Action.END_CLICKED)
                val tutorial = viewModel.favoriteTutorialFlow
                tutorial.visibility.value = FavoritesTutorial.Visibility.NOT_VISIBLE
                tutorial.preferences.putBoolean("favoritesTutorialSeen", true)
                viewModel.events.B(TotpAccountDetailEvent.Refresh)
            }
            5 -> {
                val flow = (boundReceiver as AppLockPinViewModel).pinInput
                // If another writer changes pinInput between the read and compareAndSet, the swap
                // fails and the value is read again, so no concurrent update is overwritten.
                // Success returns from invoke.
                while (true) {
                    val value = flow.value
                    // value is cast to String, so any other value in pinInput throws a
                    // ClassCastException. The stored value is whatever zc.s_2.f0 returns for it.
                    if (flow.compareAndSet(value, zc.s_2.f0(value as String))) {
                        return
                    }
                }
            }
            6 -> {
                val viewModel = boundReceiver as FileBackupImportViewModel
                // The picker intent is built by the importer and passed inside OpenFilePicker to
                // events.B. It is not launched here.
                val intent = viewModel.importer.createPickerIntent()
                viewModel.events.B(FilePickerAction.OpenFilePicker(intent))
            }
            7 -> {
                val viewModel = boundReceiver as ManualEntryViewModel
                // Reads the current state snapshot. The cast throws if state holds anything other
                // than ManualEntryState.
                val secret = (viewModel.state.value as ManualEntryState).secretKey.text
                ClipboardHelper.copyText(viewModel.preferences, "Secret key", secret, false, 12)
                // The message is added only when SDK_INT is 32 or lower. From API level 33 on,
                // this code copies the key without adding any message.
                if (Build.VERSION.SDK_INT <= 32) {
                    MessageStore.addMessage(viewModel.messenger, 2131952200)
                }
            }
            8 -> {
                val viewModel = boundReceiver as QrScannerViewModel
                // resetScan runs before onBackClicked, so the scanner is reset before the back
                // handling starts.
                viewModel.resetScan()
                viewModel.onBackClicked()
            }
            9 -> {
                val viewModel = boundReceiver as AppearanceSectionViewModel
                viewModel.navigator.navigateTo(ActionOnlyNavDirections(2131361855))
            }
            10 -> {
                val fragment = boundReceiver as RestoreInProgressFragment
                // The restore operation is cancelled before the UI state goes to Idle.
                // getViewModel() is called once for each of the two steps.
                fragment.getViewModel().restoreRepository.operation.cancel()
                fragment.getViewModel().updateState(RestoreInProgressFragment.UiState.Idle)
            }
            else -> {
                // Reached for kind 11 and for any other value outside 0 to 10, with the receiver
                // cast to WatchSetupViewModel.
                val viewModel = boundReceiver as WatchSetupViewModel
                viewModel.backNavigator.popBackStack(2131362281, true)
            }
        }
    }
}
