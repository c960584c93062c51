/*
 * Hashes a string with SHA-1 over its ISO-8859-1 bytes and returns the digest as lowercase hex.
 * The 20-byte digest gives 40 characters.
 */
package com.bi.cozer.upn.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SimpleSHA1 {

    private SimpleSHA1() {
    }


    private static String convertToHex(byte[] data) {
        StringBuilder buf = new StringBuilder();

        for (byte aData : data) {
            // Each byte is written high nibble first and then low nibble; the loop body runs
            // exactly twice, so the byte 0xAF becomes "af".
            int halfbyte = (aData >>> 4) & 0x0F;
            int two_halfs = 0;

            do {
                // Nibbles 0 to 9 map to digits and 10 to 15 map to the letters a to f.
                buf.append((0 <= halfbyte) && (halfbyte <= 9) ? (char) ('0' + halfbyte) : (char) ('a' + (halfbyte - 10)));
                halfbyte = aData & 0x0F;
            } while (two_halfs++ < 1);
        }
        return buf.toString();
    }


    public static String encryptSHA1(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        // ISO-8859-1 encodes each char as one byte, but a surrogate pair becomes a single replacement byte.
        byte[] textBytes = text.getBytes("iso-8859-1");
        md.update(textBytes, 0, textBytes.length);
        byte[] sha1hash = md.digest();
        return convertToHex(sha1hash);
    }

}
