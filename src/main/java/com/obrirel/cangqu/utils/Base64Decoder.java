package com.obrirel.cangqu.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Decodes Base64 text and returns the decoded bytes as a UTF-8 string (used for the Base64
 * user secret, which holds the AES key text).
 */
public class Base64Decoder {

    private Base64Decoder() {
    }

    /**
     * Returns null for null input; throws IllegalArgumentException for text that is not Base64.
     */
    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
