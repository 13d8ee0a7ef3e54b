package com.obrirel.cangqu.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests of texts, as 32 lower-case hex digits (passwords are sent this way, and upload
 * keys are made with it).
 */
public class MD5Utils {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private MD5Utils() {
    }

    /**
     * Hex MD5 of the UTF-8 bytes of text.
     */
    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            char[] hex = new char[hash.length * 2];
            for (int i = 0; i < hash.length; i++) {
                hex[i * 2] = HEX_DIGITS[(hash[i] >> 4) & 0x0f];
                hex[i * 2 + 1] = HEX_DIGITS[hash[i] & 0x0f];
            }
            return new String(hex);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform has MD5.
            throw new IllegalStateException(e);
        }
    }
}
