/*
 * On each call, supplies a fresh camera state that the component initialises before it is
 * returned.
 */
package app.challenge

import app.map.compose.MapCameraState

private class SettingsStateProvider(
    private val viewModel: ActivityComponent,
) : () -> MapCameraState {
    override fun invoke(): MapCameraState {
        val state = MapCameraState.create()
        viewModel.initCameraState(state)
        return state
    }
}
