package com.dranenix.authenticator.ui.settings.section.screenshots

import app.util.setSecureFlag
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects screenshot events from the view model's event flow and applies them to the host
 * activity's window, passing secure = !allowed to setSecureFlag. If the fragment has no activity
 * or window at that moment, the event is dropped.
 */
internal class ScreenshotFlagCollector(
    private val fragment: ScreenshotsSectionFragment
) : FlowCollector<ScreenshotEvent> {

    override suspend fun emit(value: ScreenshotEvent) {
        when (value) {
            is ScreenshotEvent.ScreenshotAllowedChanged -> {
                fragment.activity?.window?.let { w ->
                    setSecureFlag(w, secure = !value.allowed)
                }
            }
        }
    }
}
