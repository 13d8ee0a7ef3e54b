package com.obrirel.cangqu.utils;

/**
 * An RSA public key for one app version, with what RSAUtils needs to encrypt with it: the
 * transformation and the marker put between the encrypted blocks.
 */
public class RSAPublicKeyDto {

    /** PKCS#1 v1.5 padding takes 11 bytes of each block. */
    private static final int PKCS1_PADDING_BYTES = 11;

    private final String version;
    private final byte[] publicKey;
    private final int keySize;
    private final String algorithm;
    private final byte[] partSplit;

    /**
     * @param version   app version the key belongs to
     * @param publicKey X.509-encoded public key
     * @param keySize   key size in bits
     * @param algorithm cipher transformation, e.g. "RSA/ECB/PKCS1Padding"
     * @param partSplit marker between encrypted blocks
     */
    public RSAPublicKeyDto(String version, byte[] publicKey, int keySize, String algorithm,
                           byte[] partSplit) {
        this.version = version;
        this.publicKey = publicKey;
        this.keySize = keySize;
        this.algorithm = algorithm;
        this.partSplit = partSplit;
    }

    /**
     * The key as given; a version whose key is not in the app (empty) takes the key of the server
     * that the settings name (ConfigUtil.getServerPublicKey).
     */
    public byte[] getPublicKey() {
        return publicKey.length == 0 ? ConfigUtil.getServerPublicKey() : publicKey;
    }

    /**
     * The most plain-text bytes that fit in one block: the key size in bytes less the padding,
     * e.g. 245 for a 2048-bit key.
     */
    public int getBufferSize() {
        return keySize / 8 - PKCS1_PADDING_BYTES;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public byte[] getPartSplit() {
        return partSplit;
    }
}
