/*
 * Button callbacks for one promotion, each returning a Boolean result.
 */
package app.promotion

interface PromotionHandler {
    fun onDismiss(): Boolean
    fun onNeutralClick(): Boolean
    fun onPositiveClick(): Boolean
}
