package app.text

/**
 * Interface for text providers.
 */
interface TextProvider {
    /**
     * Retrieves the text.
     *
     * @return The text.
     */
    fun getText(): String
}
