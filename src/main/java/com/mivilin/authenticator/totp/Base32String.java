/*
 * Decodes Base32 text to bytes through a shared instance built on a 32-character alphabet, which
 * the static decode() delegates to. The constructor maps each alphabet character to its index and
 * derives the bits per character, which decodeBytes packs into whole bytes.
 */
package com.mivilin.authenticator.totp;

import java.util.HashMap;
import java.util.Locale;

/**
 * Decodes Base32 strings.
 */
public class Base32String {
	
    static private final Base32String defaultInstance = new Base32String( "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567" );

    static Base32String getInstance()
    {
    	return defaultInstance;
    }
    
    private final String alphabet;
    private final char[] alphabetChars;
    private final int valueMask;
    private final int bitsPerChar;
    private final HashMap<Character, Integer> charValues;

    protected Base32String(String alphabet) {

        this.alphabet = alphabet;
        alphabetChars = this.alphabet.toCharArray();
        // These hold only for a power-of-two alphabet length; with 32 characters the mask is 31
        // and bitsPerChar is 5.
        valueMask = alphabetChars.length - 1;
        bitsPerChar = Integer.numberOfTrailingZeros(alphabetChars.length);
        
        charValues = new HashMap<Character, Integer>();
        
        for (int i=0; i<alphabetChars.length; i++) {
            charValues.put(alphabetChars[i], i);
        }
    }
    
    static public byte[] decode(String s) throws DecodingException {
    	return getInstance().decodeBytes(s);
    }

    protected byte[] decodeBytes(String s) throws DecodingException {
        // Dashes, spaces, surrounding whitespace and trailing '=' padding are removed and letters
        // upper-cased with Locale.US, so lowercase input decodes the same.
        s = s.trim().replaceAll("-", "").replaceAll(" ", "").replaceFirst("[=]*$", "").toUpperCase(Locale.US);
        if (s.length() == 0) {
            return new byte[0];
        } else {
            // Bits short of a full byte are dropped: for "MY", M=12 and Y=24 give buffer 408 after
            // 10 bits, so out[0] is 408>>2 = 102 and two bits go unused.
            byte[] out = new byte[(s.length() * bitsPerChar)/8];
            char[] chars = s.toCharArray();
            int buffer = 0;
            int next = 0;
            int bitsLeft = 0;
            for (char c : chars) {
                // Any other character, including an '=' inside the text, fails the whole decode.
                if (!charValues.containsKey(c)) {
                    throw new DecodingException("Illegal character: " + c);
                }
                buffer <<= bitsPerChar;
                buffer |= charValues.get(c) & valueMask;
                bitsLeft += bitsPerChar;
                if (bitsLeft >= 8) {
                    out[next++] = (byte) (buffer >> (bitsLeft - 8));
                    bitsLeft -= 8;
                }
            }
            return out;
        }
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException {
    	throw new CloneNotSupportedException();
    }

    static public class DecodingException extends Exception {

        public DecodingException(String message) {
            super(message);
        }
    }
}
