package standin.api;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The stand-in server's side of the app's request encryption: its own RSA key pair (the app
 * takes the public key from the system property cangqu.server.key), the "session" query that
 * carries a fresh AES key before sign-in (RSA blocks joined by "#PART#"), and the AES body
 * (Base64 of a 16-byte IV and AES/CBC/PKCS5Padding, keyed by the key text's UTF-8 bytes).
 */
final class Crypto {

    static final String KEY_PROPERTY = "cangqu.server.key";
    private static final byte[] PART = "#PART#".getBytes(StandardCharsets.US_ASCII);

    private final KeyPair keyPair;

    Crypto() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keyPair = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The public key as the app reads it: X.509, Base64. */
    String publicKey() {
        return Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded());
    }

    /**
     * The AES key ("cqek") in a session made before sign-in, or null when the session is not one.
     */
    String sessionKey(String session) {
        if (session == null || session.isEmpty()) {
            return null;
        }
        try {
            byte[] data = Base64.getMimeDecoder().decode(session);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
            ByteArrayOutputStream plain = new ByteArrayOutputStream();
            int start = 0;
            for (int i = 0; i <= data.length; i++) {
                if (i == data.length || startsWith(data, i, PART)) {
                    plain.write(cipher.doFinal(data, start, i - start));
                    start = i + PART.length;
                    i = start - 1;
                }
            }
            for (String pair : plain.toString("UTF-8").split("&")) {
                if (pair.startsWith("cqek=")) {
                    return pair.substring("cqek=".length());
                }
            }
        } catch (Exception e) {
            // a signed-in session (AES) or no session: no key here
        }
        return null;
    }

    private static boolean startsWith(byte[] data, int at, byte[] part) {
        if (at + part.length > data.length) {
            return false;
        }
        for (int i = 0; i < part.length; i++) {
            if (data[at + i] != part[i]) {
                return false;
            }
        }
        return true;
    }

    /** The body decrypted with the key, or null when it was not encrypted with it. */
    static String decrypt(String body, String key) {
        try {
            byte[] data = Base64.getMimeDecoder().decode(body.trim());
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(data, 0, 16));
            return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
