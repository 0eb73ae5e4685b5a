/*
 * Binds a fragment, a flow and a collector so that invoking the object collects the flow into the
 * collector only while the fragment's lifecycle is at least STARTED.
 */
package app.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FragmentSubscriber(
    private val fragment: Fragment,
    private val flow: Flow<Any>,
    private val collector: FlowCollector<Any>,
) {
    suspend operator fun invoke() {
        // repeatOnLifecycle suspends until the lifecycle is destroyed, cancels collection whenever
        // it drops below STARTED, and runs a fresh collect each time STARTED is reached again.
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect(collector)
        }
    }
}
