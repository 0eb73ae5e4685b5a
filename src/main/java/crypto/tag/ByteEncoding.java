/*
 * Converts bytes to lower-case hex and back, and turns a hex string into standard padded Base64.
 * encodeBase64 depends on decodeHex to recover the bytes before grouping them in threes.
 * EncodedPair only holds two strings.
 */
package crypto.tag;

public final class ByteEncoding {
    /**
     * Indexed by a 4-bit value, so each byte maps to two of these characters.
     */
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public static final class EncodedPair {
        public final String first;
        public final String second;

        public EncodedPair(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }

    public static String encodeHex(byte[] bytes) {
        if (bytes == null) {
            // A null array gives an empty string rather than throwing.
            return "";
        }
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int idx = i * 2;
            byte b = bytes[i];
            char[] hd = HEX_DIGITS;
            // Masking with 0xF after the shift drops the sign bits; a byte of -1 (0xFF) gives 'f'
            // and 'f'.
            chars[idx] = hd[(b >> 4) & 0xF];
            chars[idx + 1] = hd[b & 0xF];
        }
        return new String(chars);
    }

    public static byte[] decodeHex(String input) {
        if (input == null) {
            // Null in gives null out.
            return null;
        }
        byte[] bytes = input.getBytes();
        // An odd length would leave half a byte, so the whole input is rejected with null.
        if ((bytes.length & 1) != 0) {
            return null;
        }
        byte[] result = new byte[bytes.length >> 1];
        for (int i = 0; i < bytes.length; i += 2) {
            int hi = bytes[i];
            int lo = bytes[i + 1];
            // Anything other than 0-9 and a-f is read as an upper-case hex digit
            if (hi >= 48 && hi <= 57) {
                // Subtracting 48 ('0'), 55 ('A' minus 10) or 87 ('a' minus 10) gives the digit's
                // value; 'b' (98) minus 87 gives 11.
                hi -= 48;
            } else if (hi < 97 || hi > 102) {
                hi -= 55;
            } else {
                hi -= 87;
            }
            if (lo >= 48 && lo <= 57) {
                lo -= 48;
            } else if (lo < 97 || lo > 102) {
                lo -= 55;
            } else {
                lo -= 87;
            }
            // Example: "3f" gives hi 3 and lo 15, so (3 << 4) + 15 = 63.
            result[i / 2] = (byte) ((hi << 4) + lo);
        }
        return result;
    }

    public static String encodeBase64(String hexString) {
        // The input is hex text and is turned back into bytes first.
        byte[] data = decodeHex(hexString);
        char[] buf = new char[4];
        StringBuilder sb = new StringBuilder();
        // phase is the position of the current byte within its 3-byte group
        int phase = 1;
        int carry = 0;
        for (int i = 0; i < data.length; i++) {
            int val = data[i];
            if (val < 0) {
                // Java bytes are signed; this maps -128..-1 to 128..255 so the shifts see the
                // unsigned value, e.g. -1 becomes 127 + 128 = 255.
                val = (val & 0x7F) + 128;
            }
            switch (phase) {
                case 1:
                    // Each group of three bytes becomes four 6-bit indexes: here the top 6 bits of
                    // the first byte, with its low 2 bits kept in carry.
                    buf[0] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(val >>> 2);
                    carry = val & 3;
                    break;
                case 2:
                    buf[1] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt((carry << 4) | (val >>> 4));
                    carry = val & 0xF;
                    break;
                case 3:
                    buf[2] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt((carry << 2) | (val >>> 6));
                    buf[3] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(val & 0x3F);
                    // Characters are appended only once a group of three bytes is complete.
                    sb.append(buf);
                    break;
            }
            if (phase < 3) {
                phase++;
            } else {
                phase = 1;
            }
        }
        // Phase 2 means one leftover byte, giving two characters and "=="; phase 3 means two,
        // giving three characters and "=". The single byte 0xFF gives index 63 '/', then 3 << 4 =
        // 48 'w', so "/w==".
        switch (phase) {
            case 2:
                buf[1] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(carry << 4);
                buf[3] = '=';
                buf[2] = '=';
                sb.append(buf);
                break;
            case 3:
                buf[2] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(carry << 2);
                buf[3] = '=';
                sb.append(buf);
                break;
        }
        return sb.toString();
    }
}
