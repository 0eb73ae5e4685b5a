/*
 * Loads the diagnostic log into a dialog. When the view model reports a pending sync, it refreshes
 * first, may start log clearing and sends a message. It then reads the log file, splits it into
 * lines on the I/O dispatcher and publishes the result through logsFlow as a DiagnosticLog.
 */
package com.dranenix.authenticator.ui.settings.section.troubleshooting

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShowDiagnosticLogContinuation(
    private val viewModel: TroubleshootingSectionViewModel,
) {
    suspend fun invokeSuspend() {
        if (viewModel.needsSync) {
            viewModel.resetPendingAndRefresh()

            // needsSync is checked again because the refresh may have cleared it. The clearing job
            // is launched and not awaited.
            if (viewModel.needsSync) {
                viewModel.applicationScope.launch(
                    block = ClearLogsIfNeededSuspendLambda(viewModel, null)
                )
            }
            viewModel.messenger.send(1L)
        }
        // The finally clears logsFlow whether the read returns text, returns null or throws. A
        // null result ends here with no dialog shown.
        val readFrom = try {
            viewModel.readLogFile()
        } finally {
            viewModel.logsFlow.value = null
        } ?: return
        // The splitting runs on ioDispatcher, off the caller's dispatcher.
        val lines = withContext(
            viewModel.ioDispatcher
        ) { LogLinesContinuation(readFrom).invokeSuspend() }
        viewModel.logsFlow.value = TroubleshootingDialog.DiagnosticLog(lines)
    }

    class LogLinesContinuation(
        private val s: String,
    ) {
        /**
         * Splits on any line break: "a\nb" gives [a, b], "" gives [""], and "  " gives ["  "]. The
         * last step turns both of those single blank lines into an empty list.
         */
        fun invokeSuspend(): List<String> {
            val lineIterator = s.lineSequence().iterator()

            return (if (!lineIterator.hasNext()) emptyList() else {
                val first = lineIterator.next()
                if (!lineIterator.hasNext()) {
                    listOf(
                        first
                    )
                } else {
                    ArrayList<String>().apply {
                        add(first)
                        while (lineIterator.hasNext()) {
                            add(lineIterator.next())
                        }
                    }
                }
            }).run {
                // A single blank line counts as an empty log
                if (size != 1 || first().trim().length != 0) this else emptyList()
            }
        }
    }
}
