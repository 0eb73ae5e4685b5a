package storage

import kotlinx.coroutines.Deferred

/**
 * The handler of one kind of request that a watch node sends the phone: put takes the node's id and
 * the request's bytes, and the Deferred gives the reply the watch gets.
 */
interface BytesStore {
    /**
     * Stores value under key and returns the outcome as a Deferred of ByteArray.
     */
    fun put(key: String, value: ByteArray): Deferred<ByteArray>
}
