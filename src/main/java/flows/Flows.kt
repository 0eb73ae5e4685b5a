package flows

import com.dranenix.authenticator.ui.watch.setup.AllNodeConnectionStateCollector
import com.dranenix.authenticator.ui.watch.setup.WatchSetupViewModel.WatchAppState
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow

/** A cold flow whose values [producer] sends, open until the producer's awaitClose ends. */
fun <T> toFlow(producer: suspend ProducerScope<T>.() -> Unit): Flow<T> = callbackFlow(producer)

/** The watch app's state from the ids of the connected watches, none of which has the app. */
fun Flow<Set<String>>.mapToAppState(): Flow<WatchAppState> = flow { this@mapToAppState.collect(AllNodeConnectionStateCollector(this)) }
