/*
 * Decodes base-32 text over the A–Z, 2–7 alphabet into bytes through one shared instance whose
 * lookup table is built once. Dashes, spaces and trailing '=' padding are removed, and letters are
 * upper-cased first.
 */
package com.dranenix.authenticator.encryption.authenticator;

import java.util.HashMap;
import java.util.Locale;

public final class Base32String {

    public static final Base32String instance = new Base32String();

    public final int bitsPerChar;
    public final int charMask;
    public final HashMap<Character, Integer> valueByChar;

    public Base32String() {
        char[] chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".toCharArray();
        charMask = chars.length - 1;
        // With 32 characters, charMask is 31 and bitsPerChar is 5.
        bitsPerChar = Integer.numberOfTrailingZeros(chars.length);
        valueByChar = new HashMap<>();

        // Maps a character to its value (by index) in the alphabet
        for (int i = 0; i < chars.length; i++) {
            valueByChar.put(chars[i], i);
        }
    }

    public static class DecodingException extends Exception {
        public DecodingException(String msg) {
            super(msg);
        }
    }

    public static byte[] decode(String encoded) throws DecodingException {
        return instance.decodeInternal(encoded);
    }

    // Standard decoding method
    private byte[] decodeInternal(String encoded) throws DecodingException {
        // Remove whitespace and separation char
        encoded = encoded.trim().replaceAll("-", "").replaceAll(" ", "").replaceFirst(
                "[=]*$", "");
        encoded = encoded.toUpperCase(Locale.US);
        if (encoded.isEmpty()) {
            return new byte[0];
        }

        // Each character gives five bits, rounded down to whole bytes: 16 characters give 80 bits,
        // which is 10 bytes. Leftover bits under 8 are dropped.
        byte[] outBuffer = new byte[encoded.length() * bitsPerChar / 8];

        int buffer = 0;
        int next = 0;
        int bitsLeft = 0;
        for (char c : encoded.toCharArray()) {
            // Characters outside the alphabet, such as 0, 1 or 8, throw here.
            if (!valueByChar.containsKey(c)) {
                throw new DecodingException("Illegal character: " + c);
            }
            buffer <<= bitsPerChar;
            buffer |= valueByChar.get(c) & charMask;
            bitsLeft += bitsPerChar;
            if (bitsLeft >= 8) {
                // This writes the top 8 of the pending bits. For example, after two characters
                // bitsLeft is 10, so buffer >> 2 is written and 2 bits carry over.
                outBuffer[next++] = (byte) (buffer >> (bitsLeft - 8));
                bitsLeft -= 8;
            }
        }
        return outBuffer;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

}
