package storage

import kotlinx.coroutines.Deferred as L_2

/**
 * The handler of one kind of request that a watch node sends the phone: put takes the node's id and
 * the request's bytes, and the Deferred gives the reply the watch gets.
 */
interface BytesStore {
    /**
     * Stores value under key and returns the outcome as an L_2 of ByteArray.
     */
    fun put(key: String, value: ByteArray): L_2<ByteArray>
}
