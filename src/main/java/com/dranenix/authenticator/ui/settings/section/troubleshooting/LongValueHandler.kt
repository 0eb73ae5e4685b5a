package com.dranenix.authenticator.ui.settings.section.troubleshooting

import kotlinx.coroutines.launch

/**
 * Handles dismissing a message from the state in troubleshooting section screen.
 */
internal class LongValueHandler(
    private val viewModel: TroubleshootingSectionViewModel,
) : Function1<Long, Unit> {
    override fun invoke(messageId: Long) {
        // Only message id 1 triggers the cleanup, and only while a sync is pending; every id is
        // removed afterwards.
        if (messageId == 1L && viewModel.needsSync) {
            viewModel.applicationScope.launch {
                viewModel.resetPendingAndRefresh()
            }
        }
        viewModel.messenger.removeMessage(messageId)
    }
}
