package app.lifecycle2

/**
 * A component that can be refreshed.
 */
interface Refreshable {
    /**
     * Implementations decide what a refresh reloads; it takes no arguments and returns nothing.
     */
    fun refresh()
}
