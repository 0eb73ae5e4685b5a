/*
 * Decodes a hex string to bytes through a shared HexTranscoder, and rethrows any failure as a
 * DecoderException that keeps the cause.
 */
package app.encoding;

import wear.sync.HexTranscoder;

import org.bouncycastle.util.encoders.DecoderException;

public final class HexDecoder {

    public static final HexTranscoder decoder = new HexTranscoder();

    public static byte[] decode(String encoded) {

        try {

            byte[] data = decoder.decode(encoded.length(), encoded);

            return data;

        } catch (Exception ex) {

            DecoderException failure = new DecoderException("exception decoding Hex string: " + ex.getMessage());

            failure.s = ex;

            throw failure;

        }

    }

}
