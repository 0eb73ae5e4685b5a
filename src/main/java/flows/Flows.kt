package flows

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** A cold flow whose values [producer] sends, open until the producer's awaitClose ends. */
fun <T> toFlow(producer: suspend ProducerScope<T>.() -> Unit): Flow<T> = callbackFlow(producer)
