/*
 * Drives the debug settings screen: four MutableStateFlows hold the account type, the base URL,
 * the open dialog and a nullable string surfaced as receivedAccountTypeDetailsFromPwm, and combine
 * merges them into one DebugSectionState. UI callbacks update those flows and persist choices, the
 * base URL to preferences under "debugUrl" and the account type to the mocked store. Both dialogs
 * share baseUrlDialogFlow, so opening one replaces the other and either dismiss clears whichever
 * is open.
 */
package com.dranenix.authenticator.ui.settings.section.debug

import account.mock.MockedAccountTypeStore
import app.accountstate.AccountType as LastPassAccountType
import accounttype.AccountTypeRepository
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranenix.authenticator.R
import dagger.hilt.android.lifecycle.HiltViewModel
import app.bridge.ExternalAppHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.ui2.Navigator
import app.prefs.NpPreferences

@HiltViewModel
class DebugSectionViewModel @Inject constructor(
    val resources: Resources,
    val navigator: Navigator,
    val preferences: NpPreferences,
    val accountTypeProvider: MockedAccountTypeStore,
    val featureFlags: AccountTypeRepository,
    val analytics: ExternalAppHelper,
) : ViewModel() {

    /**
     * Falls back to UNKNOWN when the mocked store holds no type, so the state never carries a null
     * account type.
     */
    val accountTypeFlow = MutableStateFlow(value = accountTypeProvider.get() ?: LastPassAccountType.UNKNOWN)
    val accountTypeDialogFlow = MutableStateFlow<String?>(value = null)
    /**
     * Read once at construction; later saves set it directly instead of rereading preferences.
     */
    val baseUrlFlow = MutableStateFlow(value = loadBaseUrl())

    // Dialog currently shown on the debug screen, null when none is open
    val baseUrlDialogFlow = MutableStateFlow<DebugSectionAction?>(value = null)

    /**
     * Upstream keeps running for 5 seconds after the last collector leaves, so a quick
     * configuration change doesn't restart it; until the first combination, collectors see a
     * default DebugSectionState().
     */
    val state: StateFlow<DebugSectionState> = combine(
        accountTypeFlow,
        baseUrlFlow,
        baseUrlDialogFlow,
        accountTypeDialogFlow,
    ) { accountType, baseUrl, baseUrlDialog, accountTypeDialog ->
        DebugSectionState(
            baseUrl = baseUrl,
            dialogState = baseUrlDialog,
            accountType = accountType,
            receivedAccountTypeDetailsFromPwm = accountTypeDialog,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = DebugSectionState(),
    )

    fun navigateBack() {
        navigator.navigateBack()
    }

    fun showBaseUrlChangeDialog() {
        // Rereads preferences so the dialog opens on the saved URL, or on the resource default if
        // nothing was saved.
        baseUrlDialogFlow.value = DebugSectionAction.ChangeBaseUrl(loadBaseUrl())
    }

    fun showFirebaseFeatureFlagsScreen() {
        navigator.showFirebaseFeatureFlagsScreen()
    }

    fun showAccountTypeSelectorDialog() {
        baseUrlDialogFlow.value = DebugSectionAction.SelectFreemiumAccountType
    }

    fun dismissBaseUrlDialog() {
        baseUrlDialogFlow.value = null
    }

    fun saveBaseUrlAndDismissDialog(url: String) {
        // Written first so loadBaseUrl, and with it the next opened dialog, returns the same value
        // the flow now shows.
        preferences.putString("debugUrl", url)
        baseUrlFlow.value = url
        dismissBaseUrlDialog()
    }

    fun crashTheApp() {
        // Thrown uncaught from a UI callback, this ends the app process.
        throw RuntimeException()
    }

    fun selectAccountTypeAndDismissDialog(accountType: LastPassAccountType) {
        accountTypeProvider.setMockedAccountType(accountType)
        accountTypeFlow.value = accountType
        dismissAccountTypeSelectorDialog()
    }

    fun dismissAccountTypeSelectorDialog() {
        // Clears the shared dialog flow, so a base URL dialog would close as well.
        dismissBaseUrlDialog()
    }

    fun requestAccountTypeFromPwm() {
        // Calls the same-named function that takes this view model, inside viewModelScope so the
        // work is cancelled when the view model is cleared.
        viewModelScope.launch { requestAccountTypeFromPwm(this@DebugSectionViewModel) }
    }

    fun openGoPremiumScreenInPwm() {
        analytics.openGoPremiumScreenInPwm()
    }

    fun loadBaseUrl(): String {
        val initial = resources.getString(R.string.debug_base_url_initial)
        // Returns the saved "debugUrl" value, or the string resource default when none is stored.
        return preferences.getString("debugUrl", initial)
    }
}
