package com.obrirel.cangqu.utils;

import android.util.Base64;

/**
 * Encodes bytes as standard Base64 text without line breaks.
 */
public class Base64Encoder {

    private Base64Encoder() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
