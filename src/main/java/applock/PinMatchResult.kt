package applock

/**
 * Two singleton outcomes of a PIN check, which callers compare with ==.
 */
sealed interface PinMatchResult {
    data object Match : PinMatchResult
    data object Mismatch : PinMatchResult
}
