package com.obrirel.cangqu.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of the request query, request bodies and response bodies. The key is a text
 * whose UTF-8 bytes are the AES key, so it must be 16, 24 or 32 bytes long. The cipher text is
 * Base64 (no line breaks) of a random 16-byte IV followed by the AES/CBC/PKCS5Padding output.
 */
public class AESUtils {

    private static final String AES = "AES";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    private static final SecureRandom RANDOM = new SecureRandom();

    private AESUtils() {
    }

    /**
     * Encrypts the UTF-8 bytes of content with a fresh IV and returns the Base64 text.
     */
    public static String encrypt(String content, String key) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        RANDOM.nextBytes(iv);

        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));

        byte[] result = new byte[IV_LENGTH + encrypted.length];
        System.arraycopy(iv, 0, result, 0, IV_LENGTH);
        System.arraycopy(encrypted, 0, result, IV_LENGTH, encrypted.length);
        return Base64.encodeToString(result, Base64.NO_WRAP);
    }

    /**
     * Reverses encrypt: Base64-decodes content, takes the IV from its first 16 bytes and returns
     * the decrypted text as UTF-8.
     */
    public static String decrypt(String content, String key) throws Exception {
        byte[] data = Base64.decode(content.trim(), Base64.DEFAULT);
        if (data.length <= IV_LENGTH) {
            throw new IllegalArgumentException("cipher text too short");
        }

        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, secretKey(key), new IvParameterSpec(data, 0, IV_LENGTH));
        byte[] decrypted = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    private static SecretKeySpec secretKey(String key) {
        if (key == null) {
            throw new IllegalArgumentException("no AES key");
        }
        return new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), AES);
    }
}
