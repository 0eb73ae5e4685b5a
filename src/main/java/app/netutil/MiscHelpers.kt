/*
 * Gathers unrelated helpers behind one class: instance methods whose behavior under four callback
 * interfaces depends on kind, and static helpers. The static helpers cover AES text encryption, a
 * Poly1305 tag, IPv6 and host-name canonicalization, flow combining, scroll clamping and
 * composer-driven theme and state setup. poly1305Mac relies on readLeUnsignedInt and
 * writeLeUnsignedInt for its byte-to-word conversion, and canonicalizeHost relies on parseIpv6 to
 * turn text into address bytes. The only shared state is the INSTANCE singleton; every other
 * helper works on its arguments alone.
 */
package app.netutil

import android.graphics.Canvas
import android.text.TextUtils
import androidx.compose.material.AnchoredDragFinishedSignal
import colorutil.ColorMath
import com.google.android.gms.internal.measurement.i4_2
import com.google.android.gms.internal.measurement.l4_2
import com.google.android.gms.internal.measurement.o4_2
import com.google.android.gms.internal.measurement.p5_2
import com.google.android.gms.internal.measurement.q5_2
import com.google.android.gms.internal.measurement.r4_2
import com.google.android.gms.internal.measurement.v5_2
import com.google.android.gms.internal.measurement.w5_2
import components.ComponentContainer
import components.ComponentFactory
import contrast.ContrastMath
import crypto.Codec
import crypto.IvOptionalKeyMaterial
import crypto.KeyMaterial
import bytebuffer.DataBuffer
import enums.EnumEntryList
import flags.FlagSupplier
import flowcombine.SixWayCombinedFlow
import flowops.FlowOperator
import flows.CombinedFlow
import flows.Flow
import flows.MutableValueFlow
import flows.ValueFlow
import functions.Transform
import graphics.BitmapImage
import graphics.Bitmaps
import graphics.CanvasWrapper
import graphics.Canvases
import graphics.ColorValue
import httputil.HttpUtil
import interaction.InitialScrollStateFactory
import interaction.MutatePriority
import interaction.ScrollState
import lambdas.ComposableBlock
import lambdas.ComposableLambdas
import logging.ErrorLog
import material.AnchoredDragScopeBlock
import material.AnchoredState
import material.AnimateToBlock
import material.ContentAlphaLocal
import material.ContentColorLocal
import material.Ripples
import material.ThemeColors
import material.ThemeColorsLocal
import material.ThemeContentLambda
import material.ThemeRestartLambda
import material.ThemeRipple
import material.ThemeShapes
import material.ThemeShapesLocal
import material.ThemeTypography
import material.ThemeTypographyLocal
import rippletheme.RippleThemeLocal
import runtime.Composer
import runtime.LocalProviders
import runtime.ProvidedValue
import selection.SelectionColors
import selection.SelectionColorsLocal
import services.DependentComponent
import services.ServiceDependency
import support.Saveables
import support.ScopeBuilders
import tasks.Task
import tasks.TaskContinuation
import text.ConstraintMath
import text.OverflowModes
import ui.Modifier
import ui.ModifierChains
import unit.ConstraintsUtil
import units.Pixels
import java.net.IDN
import java.net.InetAddress
import java.nio.charset.StandardCharsets
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.math.min

/**
 * kind is fixed at construction, and get() is the only method that reads it.
 */
class MiscHelpers(@JvmField val kind: Int) : TaskContinuation, Transform, FlagSupplier, ComponentFactory {

    /**
     * Kinds 8 through 12 each read a different supplier's current value, cast it and return one
     * method's result. Every other kind, including the 0 of INSTANCE, takes the last branch. A
     * supplied value of another type raises ClassCastException.
     */
    override fun get(): Any? = when (kind) {
        8 -> (w5_2.t.get() as v5_2).i()
        9 -> (i4_2.t.get() as l4_2).a()
        10 -> (o4_2.t.get() as r4_2).I()
        11 -> (q5_2.t.get() as p5_2).a()
        12 -> (o4_2.t.get() as r4_2).O()
        else -> (o4_2.t.get() as r4_2).d0()
    }

    override fun then(task: Task?): Any? {
        val api = ClientApis.api
        return null
    }

    /**
     * The !! throws NullPointerException for a null container. The new component gets the
     * container's provider for ServiceDependency, not an already resolved instance.
     */
    override fun create(container: ComponentContainer?): Any =
        DependentComponent(container!!.getProvider(ServiceDependency::class.java))

    /**
     * Passes null and byte arrays through unchanged; any other input throws ClassCastException.
     */
    override fun apply(input: Any?): Any? = input as ByteArray?

    companion object {
        // Built with kind 0, so get() on it falls through to the last branch.
        @JvmField val INSTANCE = MiscHelpers(0)

        // Encrypts text into a Codec-encoded string, or decrypts such a string back into UTF-8
        // text. CBC is used when the key material carries an IV, ECB otherwise. The result is an
        // empty string when text is null or empty, when no key is present, or when one of the six
        // caught crypto exceptions occurs; those are reported under one tag rather than rethrown.
        @JvmStatic
        fun aesCrypt(encrypt: Boolean, text: String?, keyMaterial: KeyMaterial): String {
            var outputHex = ""
            val foundKey: SecretKeySpec? = keyMaterial.secretKey()
            val salt: String? = keyMaterial.iv()
            // A null IV is accepted only from IvOptionalKeyMaterial. Any other key material
            // without an IV throws NullPointerException here, before a cipher is created.
            salt ?: if (keyMaterial !is IvOptionalKeyMaterial) {
                throw NullPointerException("null IV was provided")
            }
            val mode = if (salt != null) "AES/CBC/PKCS7Padding" else "AES/ECB/PKCS7Padding"
            if (encrypt) {
                if (!TextUtils.isEmpty(text) && foundKey != null) {
                    try {
                        val cipherInstance = Cipher.getInstance(mode)
                        if (salt != null) {
                            // The IV string is decoded with the same Codec as the payload, so it
                            // must be in a form Codec.decode accepts.
                            cipherInstance.init(Cipher.ENCRYPT_MODE, foundKey, IvParameterSpec(Codec.decode(salt)))
                        } else {
                            cipherInstance.init(Cipher.ENCRYPT_MODE, foundKey)
                        }
                        // Plaintext is turned into UTF-8 bytes before encryption, matching the
                        // UTF-8 decoding in the decrypt branch, so a round trip with the same key
                        // material returns the original text.
                        outputHex = Codec.encode(cipherInstance.doFinal(text!!.toByteArray(StandardCharsets.UTF_8)))
                    } catch (e: NoSuchAlgorithmException) {
                        ErrorLog.report("tagencryption", e)
                    } catch (e: InvalidKeyException) {
                        ErrorLog.report("tagencryption", e)
                    } catch (e: NoSuchPaddingException) {
                        ErrorLog.report("tagencryption", e)
                    } catch (e: IllegalBlockSizeException) {
                        ErrorLog.report("tagencryption", e)
                    } catch (e: BadPaddingException) {
                        ErrorLog.report("tagencryption", e)
                    } catch (e: InvalidAlgorithmParameterException) {
                        ErrorLog.report("tagencryption", e)
                    }
                }
            } else {
                if (!TextUtils.isEmpty(text) && foundKey != null) {
                    try {
                        val cipherInstance = Cipher.getInstance(mode)
                        if (salt != null) {
                            cipherInstance.init(Cipher.DECRYPT_MODE, foundKey, IvParameterSpec(Codec.decode(salt)))
                        } else {
                            cipherInstance.init(Cipher.DECRYPT_MODE, foundKey)
                        }
                        // Errors thrown by Codec.decode are not among the caught types and reach
                        // the caller. A wrong key usually ends as BadPaddingException and
                        // therefore as the empty result.
                        val decryptedBytes = cipherInstance.doFinal(Codec.decode(text!!))
                        outputHex = String(decryptedBytes, StandardCharsets.UTF_8)
                    } catch (e: NoSuchAlgorithmException) {
                        ErrorLog.report("tagencryption", e)
                    } catch (e: InvalidKeyException) {
                        ErrorLog.report("tagencryption", e)
                    } catch (e: NoSuchPaddingException) {
                        ErrorLog.report("tagencryption", e)
                    } catch (e: IllegalBlockSizeException) {
                        ErrorLog.report("tagencryption", e)
                    } catch (e: BadPaddingException) {
                        ErrorLog.report("tagencryption", e)
                    } catch (e: InvalidAlgorithmParameterException) {
                        ErrorLog.report("tagencryption", e)
                    }
                }
            }
            // Still empty unless the cipher step finished.
            return outputHex
        }

        // Computes the 16-byte Poly1305 tag of m under a one-time 32-byte key. Key bytes 0–15 give
        // the multiplier r and bytes 16–31 give s, which is added at the end. The accumulator h is
        // held as five 26-bit limbs in Longs so that every product sum stays below 2^63. An empty
        // m skips the loop entirely, so the tag is just s.
        @JvmStatic
        fun poly1305Mac(key: ByteArray, m: ByteArray): ByteArray {
            if (key.size != 32) {
                throw IllegalArgumentException("The key length in bytes must be 32.")
            }
            // Clamped r split into 26-bit limbs.
            val r0: Long = readLeUnsignedInt(0, key) and 0x3ffffffL
            // Each read starts at the byte offset and shift that align its low bit with bit 26·k
            // of r. The masks trim each limb to 26 bits and also clear the bits that Poly1305
            // clamping requires to be zero.
            val r1: Long = (readLeUnsignedInt(3, key) shr 2) and 0x3ffff03L
            val r2: Long = (readLeUnsignedInt(6, key) shr 4) and 0x3ffc0ffL
            val r3: Long = (readLeUnsignedInt(9, key) shr 6) and 0x3f03fffL
            val r4: Long = (readLeUnsignedInt(12, key) shr 8) and 0xfffffL
            // Multiplying by 5 folds products above 2^130 back in, because 2^130 is congruent to 5
            // modulo 2^130 − 5.
            val s1: Long = r1 * 5L
            val s2: Long = r2 * 5L
            val s3: Long = r3 * 5L
            val s4: Long = r4 * 5L
            // Holds up to 16 message bytes plus the extra 1 byte that marks the end of the block.
            val block = ByteArray(17)
            var h0: Long = 0L
            var h1: Long = 0L
            var h2: Long = 0L
            var h3: Long = 0L
            var h4: Long = 0L
            var offset = 0
            while (offset < m.size) {
                var len = min(16, m.size - offset)
                System.arraycopy(m, offset, block, 0, len)
                // For a full block the 1 lands in block[16], worth 2^128, and limb 4 picks it up
                // as bit 24. For a 5-byte tail, block[5] = 1 and bytes 6–16 are zeroed, so
                // leftovers from the previous block cannot leak in.
                block[len] = 1
                if (len != 16) {
                    len++
                    Arrays.fill(block, len, 17, 0.toByte())
                }
                val t0 = h0 + (readLeUnsignedInt(0, block) and 0x3ffffffL)
                val t1 = h1 + ((readLeUnsignedInt(3, block) shr 2) and 0x3ffffffL)
                val t2 = h2 + ((readLeUnsignedInt(6, block) shr 4) and 0x3ffffffL)
                val t3 = h3 + ((readLeUnsignedInt(9, block) shr 6) and 0x3ffffffL)
                val t4 = h4 + (((readLeUnsignedInt(12, block) shr 8) and 0x3ffffffL) or (block[16].toInt() shl 24).toLong())
                // This is the product of (h + block) and r modulo 2^130 − 5. Terms whose limb
                // indices add up to 5 or more use s_i = 5·r_i. Each o_k also takes the carry out
                // of o_(k−1).
                val o0 = t4 * s1 + (t3 * s2 + (t2 * s3 + (t1 * s4 + t0 * r0)))
                val o1 = t4 * s2 + (t3 * s3 + (t2 * s4 + (t1 * r0 + t0 * r1))) + (o0 shr 26)
                val o2 = t4 * s3 + (t3 * s4 + (t2 * r0 + (t1 * r1 + t0 * r2))) + (o1 shr 26)
                val o3 = t4 * s4 + (t3 * r0 + (t2 * r1 + (t1 * r2 + t0 * r3))) + (o2 shr 26)
                val o4 = t4 * r0 + (t3 * r1 + (t2 * r2 + (t1 * r3 + t0 * r4))) + (o3 shr 26)
                h4 = o4 and 0x3ffffffL
                // The carry above limb 4 is worth 2^130, so it re-enters limb 0 multiplied by 5.
                // One further carry moves into limb 1, which leaves h only partly reduced until
                // after the loop.
                val h0New = (o4 shr 26) * 5L + (o0 and 0x3ffffffL)
                h1 = (o1 and 0x3ffffffL) + (h0New shr 26)
                offset += 16
                h2 = o2 and 0x3ffffffL
                h3 = o3 and 0x3ffffffL
                h0 = h0New and 0x3ffffffL
            }

            // last reducer
            val carry2 = h2 + (h1 shr 26)
            val f2 = carry2 and 0x3ffffffL
            val carry3 = h3 + (carry2 shr 26)
            val f3 = carry3 and 0x3ffffffL
            val carry4 = h4 + (carry3 shr 26)
            val f4 = carry4 and 0x3ffffffL
            // The carry out of limb 4 wraps into limb 0 times 5 and then into limb 1, so h is
            // fully carried before it is compared with the prime.
            val carry0 = (carry4 shr 26) * 5L + h0
            val f0 = carry0 and 0x3ffffffL
            val f1 = (h1 and 0x3ffffffL) + (carry0 shr 26)

            // g = h + 5 - 2^130
            val g0 = f0 + 5L
            val g1 = f1 + (g0 shr 26)
            val g2 = f2 + (g1 shr 26)
            val g3 = f3 + (g2 shr 26)
            // 67108864 is 2^26, and limb 4 starts at bit 104, so this subtracts 2^130. As a
            // result, g4 is negative exactly when h is below 2^130 − 5.
            val g4 = f3.let { f4 } + (g3 shr 26) - 67108864L

            // All ones when g is negative, i.e. h is kept; otherwise g is taken.
            val keepMask = g4 shr 63
            // Each limb below selects either f or the 26-bit-masked g through these masks, with no
            // branch.
            val takeMask = keepMask.inv()
            val m1 = (f1 and keepMask) or (g1 and 0x3ffffffL and takeMask)
            val m2 = (f2 and keepMask) or (g2 and 0x3ffffffL and takeMask)
            val m3 = (f3 and keepMask) or (g3 and 0x3ffffffL and takeMask)

            // Repacks the five 26-bit limbs into four 32-bit words and adds s from key bytes 16–31
            // word by word. Shifting each sum right by 32 carries into the next word. The top
            // carry is dropped, which gives the sum modulo 2^128.
            val out0 = readLeUnsignedInt(16, key) +
                (((f0 and keepMask) or (g0 and 0x3ffffffL and takeMask) or (m1 shl 26)) and 0xffffffffL)
            val out1 = readLeUnsignedInt(20, key) + (((m1 shr 6) or (m2 shl 20)) and 0xffffffffL) + (out0 shr 32)
            val out2 = readLeUnsignedInt(24, key) + (((m2 shr 12) or (m3 shl 14)) and 0xffffffffL) + (out1 shr 32)
            val out3 = (readLeUnsignedInt(28, key) +
                (((((g4 and takeMask) or (f4 and keepMask)) shl 8) or (m3 shr 18)) and 0xffffffffL) +
                (out2 shr 32)) and 0xffffffffL

            // Written little-endian, so out[0] is the lowest byte of the tag.
            val out = ByteArray(16)
            writeLeUnsignedInt(out, out0 and 0xffffffffL, 0)
            writeLeUnsignedInt(out, out1 and 0xffffffffL, 4)
            writeLeUnsignedInt(out, out2 and 0xffffffffL, 8)
            writeLeUnsignedInt(out, out3, 12)
            return out
        }

        // Returns modifier with one extra element, built from scrollState, appended to the end of
        // the chain.
        @JvmStatic
        fun appendModifier(modifier: Modifier, scrollState: ScrollState): Modifier =
            ModifierChains.append(modifier, androidx.compose.foundation.e_2(scrollState))

        // Returns a canonical form of host, or null when host is not acceptable. Text containing a
        // colon is parsed as IPv6, with or without brackets, and printed back in compressed form;
        // for example, 2001:db8:0:0:0:0:0:1 becomes 2001:db8::1. Any other text goes through IDN
        // ASCII conversion, lowercasing and a character check.
        @JvmStatic
        fun canonicalizeHost(host: String): String? {
            return if (host.contains(":")) {
                val address: InetAddress? =
                    if (host.startsWith("[") && host.endsWith("]")) {
                        parseIpv6(1, host.length - 1, host)
                    } else {
                        parseIpv6(0, host.length, host)
                    }
                if (address == null) {
                    return null
                }
                val byteAddress = address.address
                // An IPv4-mapped address comes back from InetAddress.getByAddress as a 4-byte
                // Inet4Address and takes the dotted-quad branch below.
                if (byteAddress.size == 16) {
                    // Find the longest run of zero groups to compress as "::".
                    var longestRunOffset = -1
                    var longestRunLength = 0
                    var i = 0
                    // Scans two bytes at a time. A run counts only if it covers at least two
                    // groups (4 bytes), so a single zero group prints as 0. The strict > keeps the
                    // first of several equally long runs. For 2001:db8::1 the run starts at byte 4
                    // and is 10 bytes long.
                    while (i < byteAddress.size) {
                        val currentRunOffset = i
                        while (i < 16 && byteAddress[i].toInt() == 0 && byteAddress[i + 1].toInt() == 0) {
                            i += 2
                        }
                        val currentRunLength = i - currentRunOffset
                        if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                            longestRunOffset = currentRunOffset
                            longestRunLength = currentRunLength
                        }
                        // Steps past the nonzero group that ended the run.
                        i += 2
                    }
                    val result = DataBuffer()
                    i = 0
                    while (i < byteAddress.size) {
                        // 58 is ':'. This ':' plus the separator written before the next group
                        // form "::", and a run at byte 0 gives "::1" the same way. When the run
                        // reaches byte 16 no group follows, so a second ':' is added here, as in
                        // 1::.
                        if (i == longestRunOffset) {
                            result.writeByte(58)
                            i += longestRunLength
                            if (i == 16) {
                                result.writeByte(58)
                            }
                        } else {
                            if (i > 0) {
                                result.writeByte(58)
                            }
                            val group =
                                ((byteAddress[i].toInt() and 0xff) shl 8) or (byteAddress[i + 1].toInt() and 0xff)
                            result.writeHexadecimalUnsignedLong(group.toLong())
                            i += 2
                        }
                    }
                    result.readUtf8()
                } else if (byteAddress.size == 4) {
                    address.hostAddress
                } else {
                    // Reached only when the parsed address has neither 16 nor 4 bytes.
                    throw AssertionError("Invalid IPv6 address: '$host'")
                }
            } else {
                try {
                    // IDN.toASCII throws IllegalArgumentException for labels it cannot convert,
                    // and the catch below turns that into null. Locale.US keeps locale-specific
                    // case rules from changing ASCII letters.
                    val result = IDN.toASCII(host)
                    val locale: Locale = Locale.US
                    val lowerCase = result.lowercase(locale)
                    if (lowerCase.isEmpty()) {
                        return null
                    }
                    // Check for invalid characters.
                    var c: Char
                    var i: Int = 0
                    val limit: Int = lowerCase.length
                    while (i < limit) {
                        c = lowerCase[i]
                        // Rejects control characters, DEL and everything above it, plus the listed
                        // delimiters such as space, '/', ':' and '@'. The first such character
                        // ends the check with null.
                        if (c <= '\u001f' ||
                            c >= '\u007f' ||
                            " #%/:?@[\\]".indexOf(c) != -1
                        ) {
                            return null
                        }
                        i++
                    }
                    lowerCase
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
        }

        @JvmStatic
        fun <T : Enum<T>> enumEntries(entries: Array<T>): EnumEntryList<T> {
            return EnumEntryList(entries)
        }

        // Places the six sources into one array in argument order and passes it, together with the
        // six-argument transform, to SixWayCombinedFlow.
        @JvmStatic
        fun combineSixFlows(
            flow: FlowOperator,
            flow2: FlowOperator,
            flow3: Flow,
            flow4: Flow,
            flow5: Flow,
            flow6: Flow,
            transform: suspend (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
        ): SixWayCombinedFlow {
            return SixWayCombinedFlow(arrayOf<Flow>(flow, flow2, flow3, flow4, flow5, flow6), transform)
        }

        // Works like combineSixFlows for eight sources; the mutable and value flows are stored as
        // ordinary Flow elements.
        @JvmStatic
        fun combineEightFlows(
            flow: Flow,
            flow2: Flow,
            flow3: Flow,
            flow4: MutableValueFlow,
            flow5: Flow,
            flow6: ValueFlow,
            flow7: Flow,
            flow8: Flow,
            transform: suspend (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
        ): CombinedFlow {
            return CombinedFlow(arrayOf<Flow>(flow, flow2, flow3, flow4, flow5, flow6, flow7, flow8), transform)
        }

        // Reads the four bytes at offset as a little-endian unsigned 32-bit value, so offset + 3
        // must lie inside bytes. For example, bytes 01 02 03 80 give 0x80030201 = 2147680769.
        @JvmStatic
        fun readLeUnsignedInt(offset: Int, bytes: ByteArray): Long {
            val first: Int = bytes[offset].toInt() and 0xff
            val second: Int = bytes[offset + 1].toInt() and 0xff shl 8
            val third: Int = bytes[offset + 2].toInt() and 0xff shl 16
            val fourth: Int = bytes[offset + 3].toInt() and 0xff shl 24
            val all: Int = first or second or third or fourth
            // The Int is negative when the top byte's high bit is set; masking after widening
            // removes the sign extension.
            return all.toLong() and 0xffffffffL
        }

        // Writes the low 32 bits of value into bytes[offset] to bytes[offset + 3], lowest byte
        // first. Higher bits are discarded, which makes this the inverse of readLeUnsignedInt for
        // values below 2^32.
        @JvmStatic
        fun writeLeUnsignedInt(bytes: ByteArray, value: Long, offset: Int) {
            var value = value
            for (i in 0..3) {
                bytes[offset + i] = (value and 0xffL).toByte()
                value = value shr 8
            }
        }

        // Accumulates either a single value or a list. A null current becomes element, a lone
        // value becomes a two-item list, and an ArrayList grows in place and is returned. Any
        // ArrayList passed as current is treated as the accumulator and modified.
        @JvmStatic
        fun appendValue(current: Any?, element: Any?): Any? {
            if (current == null) {
                return element
            }
            if (current is ArrayList<*>) {
                (current as ArrayList<Any?>).add(element)
                return current
            }
            val obtuse = ArrayList<Any?>(4)
            obtuse.add(current)
            obtuse.add(element)
            return obtuse
        }

        // Parses input from pos up to limit as IPv6 text into 16 bytes and returns null on any
        // syntax error. b is the next byte to fill, compress is the byte index where "::" appeared
        // (or −1), and groupOffset is where the current group's text starts.
        @JvmStatic
        fun parseIpv6(pos: Int, limit: Int, input: String): InetAddress? {
            var pos = pos
            val address = ByteArray(16)
            var b = 0
            var compress = -1
            var groupOffset = -1
            while (pos < limit) {
                // After eight groups, any further text is an error.
                if (b == 16) return null  // Too many groups.

                // Read a delimiter.
                val afterCompress = pos + 2
                if (afterCompress <= limit && input.startsWith("::", pos)) {
                    // Compression "::" delimiter.
                    if (compress != -1) return null  // Multiple "::" delimiters.
                    // The "::" itself reserves one zero group, and the groups after it are moved
                    // right at the end. A trailing "::" stops parsing immediately.
                    b += 2
                    if (afterCompress == limit) {
                        compress = b
                        break
                    }
                    compress = b
                    groupOffset = afterCompress
                } else {
                    // The first group needs no leading ':', and every later one does; the one
                    // exception is a '.', which signals an embedded IPv4 tail.
                    if (b != 0) {
                        // Group separator ":" delimiter.
                        if (!input.startsWith(":", pos)) {
                            if (input.startsWith(".", pos)) {
                                // Rewind to the start of the previous group and read the rest as IPv4.
                                val ipv4Start = b - 2
                                var addressOffset = ipv4Start
                                var i = groupOffset
                                while (i < limit) {
                                    if (addressOffset == 16) return null
                                    if (addressOffset != ipv4Start) {
                                        if (input[i] != '.') return null
                                        i++
                                    }
                                    var value = 0
                                    var j = i
                                    while (j < limit) {
                                        val c = input[j]
                                        if (c < '0' || c > '9') break
                                        // A digit after a leading 0 is rejected, so 01 fails while
                                        // 0 is accepted.
                                        if (value == 0 && i != j) return null  // Leading zeros.
                                        value = value * 10 + c.code - '0'.code
                                        if (value > 255) return null
                                        j++
                                    }
                                    if (j - i == 0) return null  // No digits.
                                    address[addressOffset] = value.toByte()
                                    addressOffset++
                                    i = j
                                }
                                // Exactly four octets, two groups' worth of bytes, must have been
                                // read; b then skips past them and parsing stops.
                                if (addressOffset == b + 2) {
                                    b += 2
                                    break
                                }
                            }
                            // Reached for any delimiter other than ':' and for an IPv4 tail that
                            // does not have exactly four octets.
                            return null  // Wrong delimiter.
                        }
                        pos++
                    }
                    groupOffset = pos
                }

                // Read a group, one to four hex digits.
                pos = groupOffset
                var group = 0
                while (pos < limit) {
                    val hexDigit = HttpUtil.parseHexDigit(input[pos])
                    if (hexDigit == -1) break
                    group = (group shl 4) + hexDigit
                    pos++
                }
                val groupLength = pos - groupOffset
                // An empty group, such as the one after a trailing single ':', fails here, and so
                // does a group of five or more digits.
                if (groupLength == 0 || groupLength > 4) return null  // Group is the wrong size.

                address[b] = (group ushr 8 and 0xff).toByte()
                address[b + 1] = (group and 0xff).toByte()
                b += 2
            }

            // Move the groups after "::" to the end and zero-fill the gap.
            if (b != address.size) {
                if (compress == -1) return null  // Address didn't have compression or enough groups.
                // Example 1::2: bytes 0–1 hold 1, compress is 4 and b is 6. The two bytes at 4–5
                // move to 14–15, and bytes 4–13 are zeroed.
                System.arraycopy(address, compress, address, address.size - (b - compress), b - compress)
                Arrays.fill(address, compress, compress + (address.size - b), 0.toByte())
            }
            // Given 16 bytes, getByAddress does no lookup, and an IPv4-mapped address comes back
            // as an Inet4Address.
            return InetAddress.getByAddress(address)
        }

        // Picks a result from value, viewport and contentSize, with the branches mirrored for RTL.
        // When the viewport holds all the content, LTR gives contentSize − viewport and RTL gives
        // 0. With viewport 100 and contentSize 500: in LTR, value 50 gives 50 and value 150 gives
        // 50; in RTL, value 450 gives 350 and value 50 gives 50.
        @JvmStatic
        fun clampScrollDelta(value: Int, viewport: Int, contentSize: Int, isRtl: Boolean): Int =
            when {
                viewport >= contentSize -> if (isRtl) 0 else contentSize - viewport
                if (isRtl) contentSize - viewport > value else viewport <= value ->
                    if (isRtl) value else value - viewport
                if (isRtl) viewport <= value else contentSize - viewport > value ->
                    if (isRtl) value - viewport else value
                else -> if (isRtl) contentSize - viewport else 0
            }

        @JvmStatic
        suspend fun animateValue(state: AnchoredState, target: Any?, velocity: Float) {
            // Suspends for as long as anchoredDrag runs; the block moves toward target and
            // receives the initial velocity.
            state.anchoredDrag(target, MutatePriority.Default, AnimateToBlock(state, velocity, null))
        }

        // The wrapper's internal Android Canvas draws into the platform bitmap behind image, so
        // drawing through the wrapper changes that image.
        @JvmStatic
        fun wrapCanvas(image: BitmapImage): CanvasWrapper {
            val emptyCanvas = Canvases.emptyCanvas
            val wrapper = CanvasWrapper()
            wrapper.internalCanvas = Canvas(Bitmaps.asAndroidBitmap(image))
            return wrapper
        }

        // block runs when a node is being inserted, or later when stored differs by equals from
        // the value remembered in this slot. The new value is remembered first, so an unchanged
        // value on the next pass skips block.
        @JvmStatic
        fun updateIfChanged(composer: Composer, stored: Any?, block: (Any?, Any?) -> Unit) {
            if (composer.inserting() || composer.rememberedValue() != stored) {
                composer.updateRememberedValue(stored)
                composer.apply(stored, block)
            }
        }

        // Remembers a factory that starts the state at 0 and hands it to rememberSaveable with
        // ScrollState.Saver, so the result is saved and restored through that saver. The factory
        // is rebuilt when composer.changed(0) reports a change or when nothing is remembered yet.
        @JvmStatic
        fun rememberStateHolder(composer: Composer): ScrollState {
            val inputs = arrayOfNulls<Any>(0)
            val saver = ScrollState.Saver
            val s = composer.changed(0)
            var t = composer.rememberedValue()
            if (s || t === Composer.Markers.EMPTY) {
                t = InitialScrollStateFactory(0)
                composer.updateRememberedValue(t)
            }
            return Saveables.rememberSaveable(inputs, saver, null, t as () -> Any?, composer, 0, 4) as ScrollState
        }

        // Builds constraints with a minimum width of 0 and a maximum width taken from the incoming
        // constraints or from i. The width cap is 262142, and the height is limited by
        // ConstraintMath.maxAllowedForSize of that width. Example: maxWidth 500, minWidth 0,
        // isOrigHorizontal true and i = 123.4 give a maximum width of 124.
        @JvmStatic
        fun constrainDimensions(
            constraints1: Long,
            isOrigHorizontal: Boolean,
            user: Int,
            i: Float
        ): Long {
            // Width stays unbounded when the constraints have no bounded width, or when
            // isOrigHorizontal is false and the overflow mode is not 2.
            var maxWidth = if (!isOrigHorizontal && !OverflowModes.isSame(user, 2) ||
                !ConstraintsUtil.hasBoundedWidth(constraints1)
            ) {
                Int.MAX_VALUE
            } else {
                ConstraintsUtil.maxWidth(constraints1)
            }
            // When minWidth equals maxWidth the width is fixed and i is ignored. Otherwise the
            // ceiling of i is clamped into the range minWidth to maxWidth.
            if (ConstraintsUtil.minWidth(constraints1) != maxWidth) {
                maxWidth = Pixels.ceilToInt(i).coerceIn(ConstraintsUtil.minWidth(constraints1), maxWidth)
            }
            val maxHeight = ConstraintsUtil.maxHeight(constraints1)
            val minWidth = min(0, 262142)
            val limitedMaxWidth = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else min(maxWidth, 262142)
            // When the width is unbounded, the size passed in is minWidth, which is 0.
            val heightLimit = ConstraintMath.maxAllowedForSize(
                if (limitedMaxWidth == Int.MAX_VALUE) minWidth else limitedMaxWidth
            )
            // A bounded max height is reduced to heightLimit; an unbounded one stays unbounded.
            val finalMaxHeight = if (maxHeight != Int.MAX_VALUE) min(heightLimit, maxHeight) else Int.MAX_VALUE
            return ConstraintMath.createConstraints(minWidth, limitedMaxWidth, min(heightLimit, 0), finalMaxHeight)
        }

        // Works like updateIfChanged, except that during insertion the value is only remembered
        // and block does not run. block runs only when an existing node sees a value different
        // from the remembered one.
        @JvmStatic
        fun updateIfChangedDeferred(composer: Composer, a: Any?, block: (Any?, Any?) -> Unit) {
            val bDet = composer.inserting()
            if (bDet || composer.rememberedValue() != a) {
                composer.updateRememberedValue(a)
                if (!bDet) {
                    composer.apply(a, block)
                }
            }
        }

        // Resolves colors, typography and shapes and keeps one remembered colors object up to
        // date. From those values it derives ripple, content alpha and text-selection colors, then
        // provides all seven to content. When nothing changed and the composer is skipping, the
        // body is skipped; in either case a restart lambda is registered with the resolved values.
        @JvmStatic
        fun provideTheme(
            colors: ThemeColors,
            typography: ThemeTypography,
            shapes: ThemeShapes,
            content: ComposableBlock,
            composer: Composer,
            changed: Int
        ) {
            val restartComposer = composer.startRestartGroup(-891417079)
            val themeColors: ThemeColors
            val themeTypography: ThemeTypography
            val themeShapes: ThemeShapes
            if (((changed or 0x92) and 0x493) == 1170 && restartComposer.skipping()) {
                restartComposer.skipToGroupEnd()
                themeColors = colors
                themeTypography = typography
                themeShapes = shapes
            } else {
                restartComposer.startDefaults()
                // The passed parameters are used directly only when bit 0 of changed is set and
                // the defaults are still valid; in every other case all three are read from the
                // locals.
                if ((changed and 1) != 0 && !restartComposer.defaultsInvalid()) {
                    restartComposer.skipToGroupEnd()
                    themeColors = colors
                    themeTypography = typography
                    themeShapes = shapes
                } else {
                    // Defaults come from the current composition locals.
                    themeColors = restartComposer.consume(ThemeColorsLocal.local) as ThemeColors
                    themeTypography = restartComposer.consume(ThemeTypographyLocal.local) as ThemeTypography
                    themeShapes = restartComposer.consume(ThemeShapesLocal.local) as ThemeShapes
                }
                restartComposer.endDefaults()
                val empty = Composer.Markers.EMPTY
                var rememberedColors = restartComposer.rememberedValue()
                // The copy is made once for this slot. Later compositions reuse the instance and
                // only rewrite its state fields below, so holders of the remembered colors see the
                // new palette.
                if (rememberedColors === empty) {
                    val copy = ThemeColors(
                        themeColors.primary(),
                        (themeColors.primaryVariantState.value as ColorValue).value,
                        themeColors.secondary(),
                        (themeColors.secondaryVariantState.value as ColorValue).value,
                        themeColors.background(),
                        themeColors.surface(),
                        themeColors.error(),
                        (themeColors.onPrimaryState.value as ColorValue).value,
                        (themeColors.onSecondaryState.value as ColorValue).value,
                        (themeColors.onBackgroundState.value as ColorValue).value,
                        themeColors.onSurface(),
                        (themeColors.onErrorState.value as ColorValue).value,
                        themeColors.isLight()
                    )
                    restartComposer.updateRememberedValue(copy)
                    rememberedColors = copy
                }
                val currentColors = rememberedColors as ThemeColors
                // Copy the latest palette into the remembered instance.
                currentColors.primaryState.value = ColorValue(themeColors.primary())
                currentColors.primaryVariantState.value =
                    ColorValue((themeColors.primaryVariantState.value as ColorValue).value)
                currentColors.secondaryState.value = ColorValue(themeColors.secondary())
                currentColors.secondaryVariantState.value =
                    ColorValue((themeColors.secondaryVariantState.value as ColorValue).value)
                currentColors.backgroundState.value = ColorValue(themeColors.background())
                currentColors.surfaceState.value = ColorValue(themeColors.surface())
                currentColors.errorState.value = ColorValue(themeColors.error())
                currentColors.onPrimaryState.value =
                    ColorValue((themeColors.onPrimaryState.value as ColorValue).value)
                currentColors.onSecondaryState.value =
                    ColorValue((themeColors.onSecondaryState.value as ColorValue).value)
                currentColors.onBackgroundState.value =
                    ColorValue((themeColors.onBackgroundState.value as ColorValue).value)
                currentColors.onSurfaceState.value = ColorValue(themeColors.onSurface())
                currentColors.onErrorState.value =
                    ColorValue((themeColors.onErrorState.value as ColorValue).value)
                currentColors.isLightState.value = themeColors.isLight()

                val rippleIndication = Ripples.rememberRipple(false, 0.0f, restartComposer, 0, 7)
                val primary = currentColors.primary()
                val background = currentColors.background()
                restartComposer.startReplaceableGroup(1102762072)
                val colorForBackground = ThemeColorsLocal.contentColorFor(currentColors, background)
                // 16L marks an unspecified color.
                val contentColor = if (colorForBackground == 16L) {
                    (restartComposer.consume(ContentColorLocal.local) as ColorValue).value
                } else {
                    colorForBackground
                }
                restartComposer.end(false)
                val localContentColor = (restartComposer.consume(ContentColorLocal.local) as ColorValue).value
                // Alpha is 0.74 when the inherited content color is light on a light theme or dark
                // on a dark theme, and 0.6 otherwise. It is applied to the content color chosen
                // for the background.
                val fadedContentColor = ColorValue.withAlpha(
                    if (if ((restartComposer.consume(ThemeColorsLocal.local) as ThemeColors).isLight()) {
                            ColorMath.luminance(localContentColor) > 0.5
                        } else {
                            ColorMath.luminance(localContentColor) < 0.5
                        }
                    ) 0.74f else 0.6f,
                    contentColor
                )
                // Selection colors are rebuilt only on first composition or when primary,
                // background or the faded content color changed.
                val colorsChanged = restartComposer.changed(primary) or restartComposer.changed(background) or
                    restartComposer.changed(fadedContentColor)
                var rememberedSelection = restartComposer.rememberedValue()
                if (colorsChanged || rememberedSelection === empty) {
                    val handleColor = currentColors.primary()
                    val highContrast = ContrastMath.selectionContrastRatio(primary, 0.4f, fadedContentColor, background)
                    val lowContrast = ContrastMath.selectionContrastRatio(primary, 0.2f, fadedContentColor, background)
                    var alpha = 0.4f
                    // Alpha stays 0.4 when that already gives a contrast ratio of at least 4.5. If
                    // the ratio at 0.2 is below 4.5, alpha becomes 0.2. Otherwise the search below
                    // runs between 0.2 and 0.4.
                    if (!(highContrast >= 4.5f)) {
                        if (!(lowContrast < 4.5f)) {
                            // Binary search for an alpha that just reaches the 4.5 contrast ratio.
                            var low = 0.2f
                            alpha = 0.4f
                            var high = 0.4f
                            // At most seven halvings. A ratio below target moves high down to
                            // alpha: the first try at 0.4 fails, high becomes 0.4 and the next try
                            // is 0.3. If 0.3 exceeds the target by more than 1%, low becomes 0.3
                            // and the next try is 0.35. The search stops early once the contrast
                            // lies between 4.5 and 4.545.
                            for (step in 0 until 7) {
                                val ratio = ContrastMath.selectionContrastRatio(
                                    primary, alpha, fadedContentColor, background
                                ) / 4.5f - 1.0f
                                if (0.0f <= ratio && ratio <= 0.01f) {
                                    break
                                }
                                if (ratio < 0.0f) {
                                    high = alpha
                                } else {
                                    low = alpha
                                }
                                alpha = (high + low) / 2.0f
                            }
                        } else {
                            alpha = 0.2f
                        }
                    }
                    // The handle uses full primary, and the selection background uses primary with
                    // the chosen alpha.
                    val selection = SelectionColors(handleColor, ColorValue.withAlpha(alpha, primary))
                    restartComposer.updateRememberedValue(selection)
                    rememberedSelection = selection
                }
                val selectionColors = rememberedSelection as SelectionColors
                val colorsLocal = ThemeColorsLocal.local
                val providedColors = colorsLocal.provides(currentColors)
                val alphaLocal = ContentAlphaLocal.local
                val currentContentColor = (restartComposer.consume(ContentColorLocal.local) as ColorValue).value
                // Content alpha is 1.0 when the content color is light on a light theme or dark on
                // a dark theme, and 0.87 otherwise.
                val contentAlpha = if (if ((restartComposer.consume(colorsLocal) as ThemeColors).isLight()) {
                        !(ColorMath.luminance(currentContentColor) > 0.5)
                    } else {
                        !(ColorMath.luminance(currentContentColor) < 0.5)
                    }
                ) 0.87f else 1.0f
                // The colors provided are the remembered instance updated above, not the colors
                // argument.
                val values = arrayOfNulls<ProvidedValue>(7)
                values[0] = providedColors
                values[1] = alphaLocal.provides(contentAlpha)
                values[2] = androidx.compose.foundation.d_2.a_5.provides(rippleIndication)
                values[3] = RippleThemeLocal.local.provides(ThemeRipple.instance)
                values[4] = ThemeShapesLocal.local.provides(themeShapes)
                values[5] = SelectionColorsLocal.local.provides(selectionColors)
                values[6] = ThemeTypographyLocal.local.provides(themeTypography)
                LocalProviders.provide(
                    values,
                    ComposableLambdas.create(-1740102967, ThemeContentLambda(themeTypography, content), restartComposer),
                    restartComposer,
                    56
                )
            }
            // A null scope means no restart is needed. Otherwise the scope re-invokes this
            // function with the resolved values and the original changed flags.
            val scope = restartComposer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ThemeRestartLambda(themeColors, themeTypography, themeShapes, content, changed)
            }
        }

        // Runs the drag block in a child coroutine scope and treats AnchoredDragFinishedSignal as
        // normal completion; any other exception still propagates.
        @JvmStatic
        suspend fun runUntilDragFinished(inputs: () -> Any?, block: (Any?, Any?) -> Any?) {
            try {
                ScopeBuilders.coroutineScope(AnchoredDragScopeBlock(inputs, block, null))
            } catch (signal: AnchoredDragFinishedSignal) {
                // The drag signalled that it is finished.
            }
        }
    }
}
