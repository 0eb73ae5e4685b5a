package storage

import Ec.L_2

interface BytesStore {
    /**
     * Stores value under key and returns the outcome as an L_2 of ByteArray.
     */
    fun put(key: String, value: ByteArray): L_2<ByteArray>
}
