/*
 * Base32-encodes a whole byte array into a String using a shared Base32Codec, and wraps any
 * failure in an EncoderException.
 */
package app.encoding;

import java.io.ByteArrayOutputStream;

import textutil.ByteStrings;

import org.bouncycastle.util.encoders.EncoderException;

public final class Base32Encoder {

    public static final Base32Codec codec = new Base32Codec();

    public static String encode(byte[] data) {

        int length = data.length;

        // The stream is pre-sized to the exact padded length, for example 16 characters for 7
        // bytes, so it never needs to grow.
        int estimatedLength = (length + 4) / 5 * 8;

        ByteArrayOutputStream out = new ByteArrayOutputStream(estimatedLength);

        try {

            codec.encode(data, length, out);

        } catch (Exception ex) {

            throw new EncoderException("exception encoding base32 string: " + ex.getMessage(), ex);

        }

        byte[] arr = out.toByteArray();

        return ByteStrings.fromBytes(arr);

    }

}
