package com.obrirel.cangqu.utils;

import java.security.SecureRandom;

/**
 * Makes the AES keys that the app sends, inside the RSA-encrypted query, before login.
 */
public class CreatKeyUtil {

    /** Letters and digits only, so the key can stand in a query string as it is. */
    private static final String KEY_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    /** 16 one-byte characters: an AES-128 key (see AESUtils). */
    private static final int KEY_LENGTH = 16;

    private static final SecureRandom RANDOM = new SecureRandom();

    private CreatKeyUtil() {
    }

    /**
     * Returns a new random 16-character key text.
     */
    public static String createAesKey() {
        StringBuilder builder = new StringBuilder(KEY_LENGTH);
        for (int i = 0; i < KEY_LENGTH; i++) {
            builder.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        }
        return builder.toString();
    }
}
