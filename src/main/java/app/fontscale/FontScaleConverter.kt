/*
 * Converts text sizes between sp and dp using two parallel tables, where index i pairs
 * fromSpValues[i] with toDpValues[i]. Both directions call the shared Interpolator and only swap
 * which array is searched and which is read. Inputs between table points are blended linearly,
 * inputs below the first point are blended from zero, and inputs past the last point are scaled by
 * the last pair's ratio. Negative inputs are converted by magnitude and then given their sign
 * back. Equality and hashing compare array contents, so converters built from equal tables are
 * equal.
 */
package app.fontscale

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

class FontScaleConverter(
    val fromSpValues: FloatArray,
    val toDpValues: FloatArray
) : ScaleConverter {
    init {
        // The arrays are paired by index and the lookup reads the last element, so tables that are
        // empty or of different lengths are rejected here; binarySearch also needs the searched
        // array in ascending order.
        require((fromSpValues.size == toDpValues.size) && (!fromSpValues.isEmpty())) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun convertDpToSp(dp: Float): Float {
        return Interpolator.interpolate(dp, toDpValues, fromSpValues)
    }

    override fun convertSpToDp(sp: Float): Float {
        return Interpolator.interpolate(sp, fromSpValues, toDpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is FontScaleConverter) return false

        if (!fromSpValues.contentEquals(other.fromSpValues)) return false
        if (!toDpValues.contentEquals(other.toDpValues)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
            "fromSpValues=${fromSpValues.contentToString()}" +
            ", toDpValues=${toDpValues.contentToString()}" +
            "}"
    }

    object Interpolator {
        fun interpolate(value: Float, fromSp: FloatArray, toDp: FloatArray): Float {
            val inputAbs = abs(value)
            val sign = sign(value)
            // On a hit, the paired value is returned with the input's sign. On a miss,
            // binarySearch returns -(insertion point) - 1, and inv() turns that back into the
            // index of the first larger entry.
            val searchIndex = fromSp.binarySearch(inputAbs).let { rawIndex ->
                if (rawIndex >= 0)  {
                    return@interpolate sign * toDp[rawIndex]
                }
                rawIndex.inv()
            }

            // An insertion point equal to the size means the input is past every entry. For
            // example, with a last pair of 100sp to 200dp, an input of 150 gives 2 × 150 = 300.
            if (searchIndex - 1 >= fromSp.size - 1) {
                return if (fromSp[fromSp.size - 1] == 0f) {
                    0f
                } else {
                    val ratio = toDp[fromSp.size - 1] / fromSp[fromSp.size - 1]
                    ratio * value
                }
            }

            val fromSpLow: Float
            val fromSpHigh: Float
            val toDpLow: Float
            val toDpHigh: Float

            // index == 0 implies inputAbs < fromSpValues[0] which is
            // considered an edge case:
            if (searchIndex - 1 == -1) {
                fromSpLow = 0f
                toDpLow = 0f
                fromSpHigh = fromSp[0]
                toDpHigh = toDp[0]
            } else {
                fromSpLow = fromSp[searchIndex - 1]
                fromSpHigh = fromSp[searchIndex]
                toDpLow = toDp[searchIndex - 1]
                toDpHigh = toDp[searchIndex]
            }

            // For example, with tables [10, 20] and [15, 40] and an input of 15, t is 0.5 and the
            // result is 25 × 0.5 + 15 = 27.5. Equal neighbours give t = 0, which avoids dividing
            // by zero.
            val t = if (fromSpLow == fromSpHigh) {
                0f
            } else {
                (inputAbs - fromSpLow) / (fromSpHigh - fromSpLow)
            }
            val clampedT = max(0f, min(1f, t))
            return sign * ((toDpHigh - toDpLow) * clampedT + toDpLow)
        }
    }
}
