/*
 * Checks SortViewModel's state and event flows the way the sort dialog uses them. The test seeds
 * selectedOption from the dialog's navigation bundle and collects state on the main dispatcher. It
 * idles Robolectric's main looper after each change so the collector records the newest state. The
 * picked option must then appear both in the state and as the first item of eventFlow.
 */
package com.dranenix.authenticator.ui.sort

import android.app.Application
import android.os.Looper
import androidx.core.os.bundleOf
import app.ui2.Navigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SortViewModelTest {
    @Test
    fun everyOrderIsOfferedFromTheInitialOneAndThePickedOneIsHighlightedAndSent() {
        val viewModel = SortViewModel(Navigator())
        // As the dialog seeds it from its navigation argument.
        viewModel.selectedOption.value = SortDialogArgs.fromBundle(bundleOf("initialValue" to SortOption.Newest)).initialValue
        val shown = mutableListOf<SortDialogState>()
        // Under Robolectric, Dispatchers.Main runs on the main looper, so emissions reach shown
        // only when the looper is idled. The job is cancelled at the end so the collection does
        // not outlive the test.
        val collector = CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.state.collect { shown += it } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SortDialogState(SortOption.entries, SortOption.Newest), shown.last())

        viewModel.onSortClick(SortOption.Z_A)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SortOption.Z_A, shown.last().selectedSortOption)
        // first() takes the event that onSortClick emitted above.
        assertEquals(SortEvent.SortOptionSelected(SortOption.Z_A), runBlocking { viewModel.eventFlow.first() })
        collector.cancel()
    }
}
