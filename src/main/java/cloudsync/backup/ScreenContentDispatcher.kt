/*
 * Renders one of several fragments' content, chosen by an integer kind given at construction
 * together with a target whose real type depends on that kind. Content casts target to the type
 * each branch expects, wraps most branches in the app theme and hands off to that screen's
 * composable. setValue uses the same target as a context holder to switch a service setting.
 */
package cloudsync.backup

import E0.InfoDialogs
import K4.AppContextHolder
import J1.AppContextProvider
import android.os.RemoteException
import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composable
import app.map.compose.MapSettingsScope
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.dranenix.authenticator.ui.reorder.ReorderFragment
import com.dranenix.authenticator.ui.reorder.ReorderScreenContent
import com.dranenix.authenticator.ui.settings.cloudsync.BackupFinishedFragment
import com.dranenix.authenticator.ui.watch.WatchPromotionComposable
import com.dranenix.authenticator.ui.watch.WatchPromotionFragment
import com.dranenix.authenticator.ui.watch.setup.WatchSetupContent
import com.dranenix.authenticator.ui.watch.setup.WatchSetupFragment
import common.mlkit.SharedUtils
import app.theme.colors.ColorLocals
import app.typography.CacheHolder

/**
 * Shared content for several screens, chosen by [kind]; kind 2 is the map setting
 * callback handled by [setValue].
 */
class ScreenContentDispatcher(private val kind: Int, private val target: Any) {

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content() {
        // Kinds 0, 3 and 4 each expect a specific fragment, kind 1 a composable lambda, and any
        // other kind a WatchSetupFragment; a mismatched target fails with ClassCastException
        // during composition.
        when (kind) {
            0 -> {
                SharedUtils.AppTheme {
                    val fragment = target as BackupFinishedFragment
                    // The args come from the fragment's viewModel value rather than being read
                    // from a bundle here.
                    val args = fragment.viewModel.value as BackupFinishedFragmentArgs
                    BackupFinishedScreens.BackupFinishedScreen(
                        args.state,
                        args.mode.isSave(),
                        f_2.c,
                        fragment::onPrimaryButtonClick,
                        fragment::onSecondaryButtonClick
                    )
                }
            }

            1 -> {
                // Kind 1 skips the app theme and only sets a text style: the theme's default style
                // recolored with the primary text color, applied around the lambda in target.
                InfoDialogs.ProvideTextStyle(
                    CacheHolder.cache.current.textStyles().defaultStyle()
                        .copy(color = ColorLocals.palette.current.textColors.primary),
                    target as @Composable () -> Unit
                )
            }
            3 -> {
                SharedUtils.AppTheme {
                    val fragment = target as ReorderFragment
                    ReorderScreenContent(fragment)
                }
            }
            4 -> {
                SharedUtils.AppTheme {
                    val fragment = target as WatchPromotionFragment
                    WatchPromotionComposable(fragment)
                }
            }

            else -> {
                SharedUtils.AppTheme {
                    val fragment = target as WatchSetupFragment
                    WatchSetupContent(fragment)
                }
            }
        }
    }

    /**
     * The receiver is unused and kind is not checked; target must be an AppContextHolder. A
     * RemoteException from the service call is rethrown wrapped in RuntimeRemoteException.
     */
    fun setValue(receiver: MapSettingsScope, booleanValue: Boolean) {
        val provider: AppContextProvider = (target as AppContextHolder).provider()
        try {
            provider.service.setEnabled(booleanValue)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }
}
