/*
 * Gathers static helpers and one class that implements several interfaces, where the constructor's
 * type value picks what a() returns while b(), c() and construct() ignore it. The companion copies
 * and fills arrays: each WithDefaults variant resolves masked arguments before delegating to its
 * copy*Into twin, and each OfRange copy runs checkToIndex first. A 4x4 float-array inverse sits
 * beside two converters that move values between an Android 3x3 Matrix and a 4x4 array in mirrored
 * layouts. The rest packs floats, builds Compose modifiers, resolves the app language through
 * getAppLocale, mixes hash bits and tests UTF-8 bytes.
 */
package app.util

import B6.g_2
import O4.J_2
import S4.j_2
import android.graphics.Matrix
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import app.extensions.FolderCheckLambda
import app.extensions.InsetterToggleLambda
import app.language.AppLanguage
import app.theme.colors.ShadeColors
import app.views.setComposeContent
import com.google.android.gms.internal.measurement.o4_2
import com.google.android.gms.internal.measurement.q5_2
import com.google.android.gms.internal.measurement.t4_2
import com.google.android.gms.internal.measurement.w5_2
import com.google.gson.internal.ObjectConstructor
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Locale
import kotlin.math.min
import kotlinx.coroutines.yield

/**
 * One instance serves every implemented interface, and type is fixed for its lifetime, so it
 * always reads the same supplier in a().
 */
class MiscUtils(
    val type: Int
) : g_2,
    J_2,
    c4.a_2,
    ObjectConstructor<Any>,
    S4.f_2<Void?, Boolean> {

    /**
     * Values 6 to 9 each take their own branch, with 7 and 9 reading the same supplier through
     * different methods; any other value, negatives included, takes the last branch, and results
     * of 7 and that branch are narrowed with toInt.
     */
    override fun a(): Any? {
        return when (type) {
            6 -> w5_2.t.get().f()
            7 -> o4_2.t.get().L().toInt()
            8 -> q5_2.t.get().e()
            9 -> o4_2.t.get().g()
            else -> t4_2.t.get().a().toInt()
        }
    }

    /**
     * Wall-clock milliseconds since the epoch, so the value jumps when the device clock is
     * changed.
     */
    override fun b(): Long {
        return System.currentTimeMillis()
    }

    /**
     * The result argument is ignored; every completion maps to j_2.e(true).
     */
    override fun c(result: Void?) = j_2.e(true)

    /**
     * Each call returns a new, empty deque, so callers never share state through it.
     */
    override fun construct(): Any {
        return ArrayDeque<Any>()
    }

    companion object {

        /**
         * The list is a fixed-size view over the vararg array: set writes through, while add or
         * remove throw.
         */
        @JvmStatic
        fun <T> asList(vararg elements: T): List<T> = elements.asList()

        /**
         * Copies endIndex - startIndex bytes from source[startIndex] to
         * destination[destinationOffset]; System.arraycopy throws when a range leaves its array or
         * the count is negative, and copies correctly when source and destination are the same
         * array with overlapping ranges.
         */
        @JvmStatic
        fun copyBytesInto(
            destinationOffset: Int,
            startIndex: Int,
            endIndex: Int,
            source: ByteArray,
            destination: ByteArray
        ) {
            System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
        }

        /**
         * Same contract as copyBytesInto, for int arrays.
         */
        @JvmStatic
        fun copyIntsInto(
            destinationOffset: Int,
            startIndex: Int,
            endIndex: Int,
            source: IntArray,
            destination: IntArray
        ) {
            System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
        }

        @JvmStatic
        fun copyObjectsInto(
            destinationOffset: Int,
            startIndex: Int,
            endIndex: Int,
            source: Array<out Any?>,
            destination: Array<Any?>
        ) {
            System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
        }

        /**
         * Takes the arrays first, unlike the other copy*Into helpers, so positional callers must
         * not reuse their argument order.
         */
        @JvmStatic
        fun copyCharsInto(
            source: CharArray,
            destination: CharArray,
            destinationOffset: Int,
            startIndex: Int,
            endIndex: Int
        ) {
            System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
        }

        // Bits of defaultsMask mark arguments that fall back to their defaults
        @JvmStatic
        fun copyIntsIntoWithDefaults(
            destinationOffset: Int,
            endIndex: Int,
            defaultsMask: Int,
            source: IntArray,
            destination: IntArray
        ) {
            // Bit 2 resets destinationOffset to 0 and bit 8 widens endIndex to source.size; the
            // copy always starts at source index 0. Example: mask 10 with a 5-element source
            // copies all 5 ints into destination[0..4].
            copyIntsInto(
                if ((defaultsMask and 2) != 0) 0 else destinationOffset,
                0,
                if ((defaultsMask and 8) != 0) source.size else endIndex,
                source,
                destination
            )
        }

        // Bits of defaultsMask mark arguments that fall back to their defaults
        @JvmStatic
        fun copyObjectsIntoWithDefaults(
            startIndex: Int,
            endIndex: Int,
            defaultsMask: Int,
            source: Array<out Any?>,
            destination: Array<Any?>
        ) {
            // Bit 4 resets startIndex to 0 and bit 8 widens endIndex to source.size, while the
            // destination offset is always 0. Example: startIndex 2, mask 8 and a 5-element source
            // copy source[2..4] into destination[0..2].
            copyObjectsInto(
                0,
                if ((defaultsMask and 4) != 0) 0 else startIndex,
                if ((defaultsMask and 8) != 0) source.size else endIndex,
                source,
                destination
            )
        }

        @JvmStatic
        fun copyBytesOfRange(source: ByteArray, fromIndex: Int, toIndex: Int): ByteArray {
            // Arrays.copyOfRange pads with zeros when toIndex passes the end, so this check makes
            // that case throw; fromIndex is left to copyOfRange, which throws if it is negative,
            // past the size or above toIndex.
            checkToIndex(toIndex, source.size)
            return Arrays.copyOfRange(source, fromIndex, toIndex)
        }

        @JvmStatic
        fun copyObjectsOfRange(source: Array<Any?>, fromIndex: Int, toIndex: Int): Array<Any?> {
            // Same bound check as copyBytesOfRange; without it an overlong range would come back
            // padded with nulls.
            checkToIndex(toIndex, source.size)
            return Arrays.copyOfRange(source, fromIndex, toIndex)
        }

        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            // toIndex equal to size passes, since the range end is exclusive.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        @JvmStatic
        fun intsEqual(first: Int, second: Int): Boolean = first == second

        @JvmStatic
        fun <T> fillRange(array: Array<T>, element: T, fromIndex: Int, toIndex: Int) {
            // fromIndex is inclusive and toIndex exclusive; Arrays.fill throws if fromIndex
            // exceeds toIndex or either bound leaves the array.
            Arrays.fill(array, fromIndex, toIndex, element)
        }

        @JvmStatic
        fun fillInts(array: IntArray, value: Int) {
            // Covers the whole array, so an empty array is left as is.
            Arrays.fill(array, 0, array.size, value)
        }

        // Sets every byte of each element to 0x80
        @JvmStatic
        fun fillWithHighBitBytes(array: LongArray) {
            Arrays.fill(array, 0, array.size, -9187201950435737472L)
        }

        @JvmStatic
        fun <T> fillAll(array: Array<T>, element: T) {
            // Delegates over the full length, so the same bound rules as fillRange hold.
            fillRange(array, element, 0, array.size)
        }

        /**
         * Inverts by cofactor expansion: a0..a5 are 2x2 minors of elements 0-7 and b0..b5 of
         * elements 8-15, and their products give the determinant and every adjugate entry. Because
         * all of src is read into locals before dst is written, src and dst may be the same array.
         * Example: diagonal 2,2,2,2 gives a0 = b5 = 4, det 16, and dst[0] = 2*4/16 = 0.5.
         */
        @JvmStatic
        fun invertMatrix(src: FloatArray, dst: FloatArray): Boolean {
            val m00 = src[0]
            val m01 = src[1]
            val m02 = src[2]
            val m03 = src[3]
            val m10 = src[4]
            val m11 = src[5]
            val m12 = src[6]
            val m13 = src[7]
            val m20 = src[8]
            val m21 = src[9]
            val m22 = src[10]
            val m23 = src[11]
            val m30 = src[12]
            val m31 = src[13]
            val m32 = src[14]
            val m33 = src[15]

            val a0 = m00 * m11 - m01 * m10
            val a1 = m00 * m12 - m02 * m10
            val a2 = m00 * m13 - m03 * m10
            val a3 = m01 * m12 - m02 * m11
            val a4 = m01 * m13 - m03 * m11
            val a5 = m02 * m13 - m03 * m12

            val b0 = m20 * m31 - m21 * m30
            val b1 = m20 * m32 - m22 * m30
            val b2 = m20 * m33 - m23 * m30
            val b3 = m21 * m32 - m22 * m31
            val b4 = m21 * m33 - m23 * m31
            val b5 = m22 * m33 - m23 * m32

            val det = a0 * b5 - a1 * b4 + a2 * b3 + a3 * b2 - a4 * b1 + a5 * b0

            // Only an exactly zero determinant is rejected, and dst is left untouched in that
            // case; near-singular input still inverts and can give very large entries.
            if (det == 0f) {
                return false
            }

            // One reciprocal lets the sixteen entries be scaled by multiplication instead of
            // sixteen divisions.
            val invDet = 1f / det

            dst[0] = (m11 * b5 - m12 * b4 + m13 * b3) * invDet
            dst[1] = (-m01 * b5 + m02 * b4 - m03 * b3) * invDet
            dst[2] = (m31 * a5 - m32 * a4 + m33 * a3) * invDet
            dst[3] = (-m21 * a5 + m22 * a4 - m23 * a3) * invDet
            dst[4] = (-m10 * b5 + m12 * b2 - m13 * b1) * invDet
            dst[5] = (m00 * b5 - m02 * b2 + m03 * b1) * invDet
            dst[6] = (-m30 * a5 + m32 * a2 - m33 * a1) * invDet
            dst[7] = (m20 * a5 - m22 * a2 + m23 * a1) * invDet
            dst[8] = (m10 * b4 - m11 * b2 + m13 * b0) * invDet
            dst[9] = (-m00 * b4 + m01 * b2 - m03 * b0) * invDet
            dst[10] = (m30 * a4 - m31 * a2 + m33 * a0) * invDet
            dst[11] = (-m20 * a4 + m21 * a2 - m23 * a0) * invDet
            dst[12] = (-m10 * b3 + m11 * b1 - m12 * b0) * invDet
            dst[13] = (m00 * b3 - m01 * b1 + m02 * b0) * invDet
            dst[14] = (-m30 * a3 + m31 * a1 - m32 * a0) * invDet
            dst[15] = (m20 * a3 - m21 * a1 + m22 * a0) * invDet

            return true
        }

        /**
         * Reads the layout getMatrix4x4 writes (elements 0,4,12 then 1,5,13 then 3,7,15) into the
         * nine-value order Matrix.setValues expects, using the array's first nine slots as
         * scratch; other entries are ignored, and the array needs at least 16 elements.
         */
        @JvmStatic
        fun setMatrixTransposed(matrix: Matrix, transposedValues: FloatArray) {
            val ms0 = transposedValues[0]
            val ms1 = transposedValues[1]
            val ms2 = transposedValues[2]
            val ms3 = transposedValues[3]
            val ms4 = transposedValues[4]
            val ms5 = transposedValues[5]
            val ms6 = transposedValues[6]
            val ms7 = transposedValues[7]
            val ms8 = transposedValues[8]
            val ms12 = transposedValues[12]
            val ms13 = transposedValues[13]
            val ms15 = transposedValues[15]
            // The first nine slots are overwritten because setValues reads exactly nine floats
            // from the start of the array.
            transposedValues[0] = ms0
            transposedValues[1] = ms4
            transposedValues[2] = ms12
            transposedValues[3] = ms1
            transposedValues[4] = ms5
            transposedValues[5] = ms13
            transposedValues[6] = ms3
            transposedValues[7] = ms7
            transposedValues[8] = ms15
            matrix.setValues(transposedValues)
            // Puts the saved values back; without this the caller would find the 3x3 order left
            // inside its 4x4 array.
            transposedValues[0] = ms0
            transposedValues[1] = ms1
            transposedValues[2] = ms2
            transposedValues[3] = ms3
            transposedValues[4] = ms4
            transposedValues[5] = ms5
            transposedValues[6] = ms6
            transposedValues[7] = ms7
            transposedValues[8] = ms8
        }

        /**
         * Expands the 3x3 into a 4x4 whose z row and column are identity: the 3x3's columns land
         * at indices 0/1/3, 4/5/7 and 12/13/15, index 10 is 1 and the other z slots are 0.
         * getValues fills the first nine slots, which is why they are saved before rewriting.
         * Example: a translation by (5, 7) puts 5 at value[12] and 7 at value[13].
         */
        @JvmStatic
        fun getMatrix4x4(matrix: Matrix, value: FloatArray) {
            matrix.getValues(value)
            val ms0 = value[0]
            val ms1 = value[1]
            val ms2 = value[2]
            val ms3 = value[3]
            val ms4 = value[4]
            val ms5 = value[5]
            val ms6 = value[6]
            val ms7 = value[7]
            val ms8 = value[8]
            value[0] = ms0
            value[1] = ms3
            value[2] = 0f
            value[3] = ms6
            value[4] = ms1
            value[5] = ms4
            value[6] = 0f
            value[7] = ms7
            value[8] = 0f
            value[9] = 0f
            value[10] = 1f
            value[11] = 0f
            value[12] = ms2
            value[13] = ms5
            value[14] = 0f
            value[15] = ms8
        }

        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long {
            val v1 = val1.toRawBits().toLong()
            val v2 = val2.toRawBits().toLong()

            // val1's raw bits fill the high 32 bits and val2's the low 32; the low mask is needed
            // because toLong sign-extends, so a negative pattern such as that of -1f would
            // otherwise set every high bit. Example: packFloats(1f, 2f) is 0x3F80000040000000.
            return ((v1 shl 32) and -0x100000000L) or (v2 and 4294967295L)
        }

        @JvmStatic
        fun applyFlagToViewTree(view: ViewGroup, flags: Int) {
            // Only bit 0 is read, and a set bit means not inverted. Example: flags 2 gives
            // inverted = true, flags 3 gives false.
            val inverted = (flags and 1) == 0
            view.setComposeContent(InsetterToggleLambda(inverted))
        }

        @JvmStatic
        fun Modifier.withResourceName(baseName: String?, suffix: String?): Modifier {
            // Null, empty or whitespace-only names return the modifier unchanged, so no test tag
            // is added.
            if (baseName.isNullOrBlank()) {
                return this
            }

            // A null suffix tags with baseName alone; otherwise ("row", "2") becomes "row_2".
            val finalName = suffix?.let { "${baseName}_$it" } ?: baseName
            return testTag(finalName)
        }

        @JvmStatic
        fun Modifier.withSemantics(): Modifier {
            // mergeDescendants = false keeps the children's semantics as separate nodes.
            return semantics(mergeDescendants = false, properties = FolderCheckLambda(4))
        }

        @JvmStatic
        fun String?.appendSuffixOrNull(suffix: String): String? {
            // Passes null through, so a missing name never turns into a joined string.
            if (this == null) {
                return null
            }

            return appendSuffix(suffix)
        }

        @JvmStatic
        fun String.appendSuffix(suffix: String): String {
            // Always inserts one underscore, even when a side is empty: "a" and "" give "a_".
            return StringBuilder()
                .append(this)
                .append("_")
                .append(suffix)
                .toString()
        }

        @JvmStatic
        fun getAppLocale(): Locale = app.locale.getAppLocale()

        @JvmStatic
        fun currentAppLanguage(): AppLanguage {
            // Matches only the language part of the locale, so regional variants such as de-AT and
            // de-DE share one entry; an unmatched language falls back to AppLanguage.en.
            val currentLocale = getAppLocale()
            val language = currentLocale.language
            return AppLanguage.entries.firstOrNull { applicationLanguage ->
                applicationLanguage.code == language
            } ?: AppLanguage.en
        }

        @JvmStatic
        fun IntArray.minSide(): Int {
            // Reads the array as left, top, right, bottom and needs at least four elements.
            // Example: [10, 20, 110, 70] gives width 100 and height 50, so 50; reversed edges give
            // a negative result.
            val width = this[2] - this[0]
            val height = this[3] - this[1]
            return min(width, height)
        }

        @JvmStatic
        fun defaultPalette(): ShadeColors {
            return ShadeColors(
                Color(0xFFFFFFFF),
                Color(0xFFEBEEEF),
                Color(0xFFBAC0CA),
                Color(0xFF5A6A81),
                Color(0xFF40526D),
                Color(0xFF1B283C),
                Color(0xFFB5D8FF),
                Color(0xFF004590),
                Color(0xFF00A878),
                Color(0xFF5B5FAC)
            )
        }

        @JvmStatic
        fun mixHash(internal: Int): Int {
            // Multiplying as Long and truncating with toInt keeps the low 32 bits, the same
            // wrap-around that Int multiplication gives; the rotation moves high bits back into
            // the low ones before the second multiply.
            var h = (internal.toLong() * 0xcc9e2d51L).toInt()
            h = h.rotateLeft(15)
            return (h.toLong() * 0x1b873593L).toInt()
        }

        // Suspends once so that other coroutines on the same dispatcher can run
        @JvmStatic
        suspend fun yieldUntilDone() {
            yield()
        }

        /**
         * Returns true unless [b] is a UTF-8 continuation byte (0x80..0xBF).
         */
        @JvmStatic
        fun isNotUtf8ContinuationByte(b: Byte): Boolean = b > -65

        @JvmStatic
        fun invalidApplier() {
            // Always throws, so a call never returns normally.
            throw IllegalStateException("Invalid applier")
        }
    }
}
