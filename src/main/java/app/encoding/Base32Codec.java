/*
 * Encodes bytes as RFC 4648 Base32 text using the standard A–Z, 2–7 alphabet with '=' padding.
 * encode walks the input in chunks of up to 45 bytes, turns each full 5-byte group into 8
 * characters through encodeBlock, and pads a trailing partial group. It writes each chunk to the
 * output stream.
 */
package app.encoding;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class Base32Codec {

    public static final byte[] alphabet = {

            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H',

            'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P',

            'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X',

            'Y', 'Z', '2', '3', '4', '5', '6', '7'

    };

    /**
     * This table is indexed by ASCII code and maps each alphabet character back to its 5-bit
     * value. Every other entry stays at -1.
     */
    public final byte[] decodeTable = new byte[128];

    public Base32Codec() {

        for (int i = 0; i < decodeTable.length; i++) {

            decodeTable[i] = -1;

        }

        for (int i = 0; i < alphabet.length; i++) {

            decodeTable[alphabet[i]] = (byte) i;

        }

    }

    /**
     * Returns the padded output length, which is ceil(length/5)*8 characters. A negative length
     * writes nothing and returns 0.
     */
    public final int encode(byte[] in, int length, ByteArrayOutputStream out) throws IOException {

        if (length < 0) return 0;

        byte[] buffer = new byte[72];

        int inPos = 0;

        int left = length;

        while (left > 0) {

            // A 45-byte chunk is nine 5-byte groups, which yields exactly 72 characters and fills
            // the buffer.
            int blockSize = Math.min(45, left);

            int inEnd = inPos + blockSize;

            int outPos = 0;

            // The loop runs only while a full group of 5 bytes remains. For a 7-byte chunk it
            // encodes bytes 0–4 once, then stops at inPos 5 because 5 is not less than 3.
            for (; inPos < inEnd - 4; inPos += 5) {

                encodeBlock(in, inPos, buffer, outPos);

                outPos += 8;

            }

            // The leftover 1–4 bytes are copied into a zeroed 5-byte array so encodeBlock can read
            // five bytes without going past the input.
            int remaining = inEnd - inPos;

            if (remaining > 0) {

                byte[] last = new byte[5];

                System.arraycopy(in, inPos, last, 0, remaining);

                encodeBlock(last, 0, buffer, outPos);

                // Pad the final partial group with '='
                switch (remaining) {

                    // Only the characters that carry real input bits are kept: 1 byte gives 2
                    // characters, 2 bytes give 4, 3 give 5 and 4 give 7. The rest of the 8 are
                    // overwritten with '='.
                    case 1:

                        buffer[outPos + 2] = '=';

                        buffer[outPos + 3] = '=';

                        buffer[outPos + 4] = '=';

                        buffer[outPos + 5] = '=';

                        buffer[outPos + 6] = '=';

                        buffer[outPos + 7] = '=';

                        break;

                    case 2:

                        buffer[outPos + 4] = '=';

                        buffer[outPos + 5] = '=';

                        buffer[outPos + 6] = '=';

                        buffer[outPos + 7] = '=';

                        break;

                    case 3:

                        buffer[outPos + 5] = '=';

                        buffer[outPos + 6] = '=';

                        buffer[outPos + 7] = '=';

                        break;

                    case 4:

                        buffer[outPos + 7] = '=';

                        break;

                }

                outPos += 8;

            }

            out.write(buffer, 0, outPos);

            left -= blockSize;

            inPos = inEnd;

        }

        // For 7 bytes this gives (7+4)/5*8 = 16, which matches the 8 characters of the full group
        // plus 8 for the padded group.
        return (length + 4) / 5 * 8;

    }

    /**
     * Splits 40 bits into eight 5-bit alphabet indices, most significant first. For example,
     * character 1 takes the low 3 bits of byte 0 and the top 2 bits of byte 1.
     */
    public static void encodeBlock(byte[] input, int offset, byte[] output, int outputOffset) {

        int c0 = input[offset];

        int c1 = input[offset + 1] & 0xFF;

        int c2 = input[offset + 2] & 0xFF;

        int c3 = input[offset + 3] & 0xFF;

        int c4 = input[offset + 4];

        output[outputOffset] = alphabet[(c0 >>> 3) & 0x1F];

        output[outputOffset + 1] = alphabet[((c0 << 2) | (c1 >>> 6)) & 0x1F];

        output[outputOffset + 2] = alphabet[(c1 >>> 1) & 0x1F];

        output[outputOffset + 3] = alphabet[((c1 << 4) | (c2 >>> 4)) & 0x1F];

        output[outputOffset + 4] = alphabet[((c2 << 1) | (c3 >>> 7)) & 0x1F];

        output[outputOffset + 5] = alphabet[(c3 >>> 2) & 0x1F];

        output[outputOffset + 6] = alphabet[((c3 << 3) | ((c4 & 0xFF) >>> 5)) & 0x1F];

        output[outputOffset + 7] = alphabet[c4 & 0x1F];

    }

}
