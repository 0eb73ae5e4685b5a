package persistent.list

/**
 * A [PersistentList] that a [Builder] can produce.
 */
interface PersistentVector<out E> : PersistentList<E> {

    /**
     * A mutable list whose build() yields a PersistentVector.
     */
    interface Builder<E> : MutableList<E> {
        fun build(): PersistentVector<E>
    }

}
