package com.dranenix.authenticator.ui.security.checkup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.analytics.SegmentTracker
import app.ui.BiometricAuthenticator
import app.ui2.Navigator
import applock.AuthMethodRepository
import com.dranenix.authenticator.R
import com.dranenix.authenticator.cloudsync.CloudSyncBackupWorkflow
import com.dranenix.authenticator.ui.authentication.pin.set.SetPinFragment
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mitalin.MitaLinAction
import com.dranenix.authenticator.ui.security.checkup.MitaLinAction as MitaLinEvent
import com.dranenix.authenticator.ui.security.checkup.ActionMitaLinFragmentToSetPinFragment as MitaLinToSetPinFragmentAction
import mitalin.MitaLinRunner

@HiltViewModel
class MitaLinViewModel @Inject constructor(
    val mitaLinRunner: MitaLinRunner,
    val authMethodRepository: AuthMethodRepository,
    val biometrics: BiometricAuthenticator,
    val cloudSyncBackupWorkflow: CloudSyncBackupWorkflow,
    val navigator: Navigator,
    val segment: SegmentTracker,
    val applicationScope: CoroutineScope
) : ViewModel() {
    /**
     * Passed to the backup workflow. The fragment replaces it when navigation args supply
     * cloudBackupSkipMethod.
     */
    var segmentMethod: String = "Security Checkup"
    var stateJob: Job? = null
    val runnerFlow = mitaLinRunner.state
    val busyFlow = MutableStateFlow(false)
    val refreshFlow = MutableStateFlow(false)
    val cloudStateFlow = MutableStateFlow<CheckupIconState>(DEFAULT_STATE)

    /** The header's icon state, as the screen's state job sets it. */
    val iconState get() = cloudStateFlow

    /**
     * A new state is emitted whenever any of the four flows changes. WhileSubscribed(5000) keeps
     * the upstream running for 5 s after the last collector leaves, so a short gap such as a
     * rotation does not restart it. Collectors see MitaLinState() until the first combined
     * value arrives.
     */
    val state: StateFlow<MitaLinState> =
        combine(runnerFlow, cloudStateFlow, busyFlow, refreshFlow) { runnerState, cloudState, busy, valid ->
            val items = buildList<CheckupItem> {
                // The header id -1000 cannot collide with action item ids, which are enum ordinals
                // and therefore never negative. It carries the remaining and total action counts.
                add(CheckupItem.HeaderItem(-1000, runnerState.remainingActions, runnerState.items.size))
                addAll(runnerState.items.map {
                    CheckupItem.ActionItem(
                        it.action.ordinal,
                        it.action,
                        when (it.action) {
                            // Only DisallowLogin items get false for this flag; every other
                            // action gets true.
                            MitaLinAction.DisallowLogin -> false
                            else -> true
                        },
                        it.isCompleted
                    )
                })
            }.toPersistentList()

            MitaLinState(cloudState, items, busy, valid)
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            MitaLinState()
        )

    /**
     * With UNLIMITED capacity, trySend never fails for lack of room. Events queue until the
     * fragment collects them, and receiveAsFlow hands each event to a single collector only.
     */
    val actionChannel = Channel<MitaLinEvent>(Channel.UNLIMITED)
    val actionFlow = actionChannel.receiveAsFlow()

    fun setListScrolledFromTop(scrolled: Boolean) {
        busyFlow.value = scrolled
    }

    fun setToolbarTitleVisible(visible: Boolean) {
        refreshFlow.value = visible
    }

    /** An action the screen's list hands on. */
    fun launchMitaLinActionFlow(action: MitaLinAction) = onAction(action)

    /**
     * Leaves the screen. The not-completed actions are reported on the application scope, so the
     * report is not cut short when the screen goes.
     */
    fun navigateBack() {
        applicationScope.launch { trackNotCompletedActions(false) }
        navigator.navigateBack()
    }

    fun onAction(action: MitaLinAction) {
        when (action) {
            MitaLinAction.EnableFingerprint -> {
                // If biometrics can authenticate, the UI is asked to validate them; otherwise the
                // user is sent to the security settings.
                when (biometrics.isAvailable()) {
                    true -> actionChannel.trySend(
                        MitaLinEvent.ValidateBiometrics
                    )

                    false -> actionChannel.trySend(
                        MitaLinEvent.SecuritySettings
                    )
                }
            }

            MitaLinAction.EnableFingerprintLogin, MitaLinAction.EnableTapToReveal, MitaLinAction.EnableScreenshots ->
                navigator.navigateTo(
                    ActionOnlyNavDirections(R.id.action_security_checkup_fragment_to_security_settings_fragment)
                )

            MitaLinAction.EnablePatternLock ->
                navigator.navigateTo(
                    MitaLinToSetPinFragmentAction(SetPinFragment.Mode.SetPin)
                )

            MitaLinAction.EnableCloudSync ->
                cloudSyncBackupWorkflow.backup(
                    CloudSyncBackupWorkflow.DisplayMode.FULL_SCREEN_SAVE,
                    segmentMethod,
                )

            MitaLinAction.UpdateAuthenticator -> {
                actionChannel.trySend(
                    MitaLinEvent.OpenAppPlayStorePage
                )
            }

            // Receiving DisallowLogin (a rooted device) as an action deliberately does nothing here.
            MitaLinAction.DisallowLogin -> Unit
        }
    }

    companion object {
        @JvmField
        val DEFAULT_STATE =
            CheckupIconState.ActionNeededState(0, 1)
    }
}
