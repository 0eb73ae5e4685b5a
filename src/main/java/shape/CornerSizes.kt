/*
 * Factory for RoundedCornerShape values built from percent or absolute corner sizes.
 */
package shape

object CornerSizes {

    /**
     * 50 percent on all four corners, with one PercentCornerSize instance shared by all of them.
     */
    val defaultCorners: RoundedCornerShape =
        PercentCornerSize(50.0f).let { RoundedCornerShape(it, it, it, it) }

    fun allCorners(size: Float): RoundedCornerShape =
        AbsoluteCornerSize(size).let { RoundedCornerShape(it, it, it, it) }


    /**
     * Unset corners default to 0, so corners(topStart = 8f) rounds only the top-start corner.
     */
    fun corners(
        topStart: Float = 0f,
        topEnd: Float = 0f,
        bottomEnd: Float = 0f,
        bottomStart: Float = 0f
    ): RoundedCornerShape = RoundedCornerShape(
        AbsoluteCornerSize(topStart),
        AbsoluteCornerSize(topEnd),
        AbsoluteCornerSize(bottomEnd),
        AbsoluteCornerSize(bottomStart)
    )
}
