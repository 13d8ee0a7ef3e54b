/*
 * Wraps JDK RSA encryption and decryption around keys given as encoded bytes, and adds a segmented
 * format for payloads longer than one RSA block. The segmented encrypt methods cut the input into
 * blocks of at most a given size, encrypt each block alone and join the ciphertexts with a
 * separator byte sequence. The matching decrypt methods scan for that separator, decrypt each
 * piece and join the plaintexts in order. Each single-block method builds its key through
 * KeyFactory from X.509 or PKCS#8 bytes on every call, so nothing is cached between calls. A
 * static table maps version names to RSAPublicKeyDto settings, and generateKeyPair picks an entry
 * by major version prefix.
 */
package com.obrirel.cangqu.utils;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

@SuppressWarnings("all")
public class RSAUtils {
    /**
     * Key size in bits recorded in every table entry; with a 2048-bit key each RSA ciphertext
     * block is 256 bytes long.
     */
    public static final int DEFAULT_KEY_SIZE = 2048;
    /**
     * Transformation used by the fixed-padding methods and by every table entry.
     */
    public static final String ECB_PKCS1_PADDING = "RSA/ECB/PKCS1Padding";
    public static final String RSA = "RSA";

    /**
     * Filled once in the static block and only read afterwards; generateKeyPair looks up only the
     * "1.1.0" and "2.0.0" keys.
     */
    private static final Map<String, RSAPublicKeyDto> versionKeyPairMap = new HashMap<>();

    static {
        // Every entry carries its own version name, the default key size, PKCS#1 padding and
        // "#PART#" as the separator bytes the segmented methods expect.
        versionKeyPairMap.put("1.0.0", new RSAPublicKeyDto("1.0.0", new byte[]{}, DEFAULT_KEY_SIZE
                , ECB_PKCS1_PADDING, "#PART#".getBytes()));
        versionKeyPairMap.put("1.0.1", new RSAPublicKeyDto("1.0.1", new byte[]{}, DEFAULT_KEY_SIZE
                , ECB_PKCS1_PADDING, "#PART#".getBytes()));

        versionKeyPairMap.put("1.1.0", new RSAPublicKeyDto("1.1.0", new byte[]{}, DEFAULT_KEY_SIZE
                , ECB_PKCS1_PADDING, "#PART#".getBytes()));

        versionKeyPairMap.put("1.1.1", new RSAPublicKeyDto("1.1.1", new byte[]{}, DEFAULT_KEY_SIZE
                , ECB_PKCS1_PADDING, "#PART#".getBytes()));

        versionKeyPairMap.put("1.2.0", new RSAPublicKeyDto("1.2.0", new byte[]{}, DEFAULT_KEY_SIZE
                , ECB_PKCS1_PADDING, "#PART#".getBytes()));

        versionKeyPairMap.put("1.3.0", new RSAPublicKeyDto("1.3.0", new byte[]{}, DEFAULT_KEY_SIZE
                , ECB_PKCS1_PADDING, "#PART#".getBytes()));

        versionKeyPairMap.put("1.4.0", new RSAPublicKeyDto("1.4.0", new byte[]{}, DEFAULT_KEY_SIZE
                , ECB_PKCS1_PADDING, "#PART#".getBytes()));

        versionKeyPairMap.put("1.4.1", new RSAPublicKeyDto("1.4.1", new byte[]{}, DEFAULT_KEY_SIZE
                , ECB_PKCS1_PADDING, "#PART#".getBytes()));

        versionKeyPairMap.put("1.5.0", new RSAPublicKeyDto("1.5.0", new byte[]{}, DEFAULT_KEY_SIZE
                , ECB_PKCS1_PADDING, "#PART#".getBytes()));

        versionKeyPairMap.put("1.5.1", new RSAPublicKeyDto("1.5.1", new byte[]{}, DEFAULT_KEY_SIZE
                , ECB_PKCS1_PADDING, "#PART#".getBytes()));

        versionKeyPairMap.put("2.0.0", new RSAPublicKeyDto("2.0.0", new byte[]{}, DEFAULT_KEY_SIZE
                , ECB_PKCS1_PADDING, "#PART#".getBytes()));

    }

    /**
     * Private, so the class serves only as a holder of static methods.
     */
    private RSAUtils() throws Exception {
    }

    /**
     * 用私钥解密
     *
     * @param data              加密数据
     * @param privateKey        私钥
     * @param rsaTransformation 填充方式
     */
    public static byte[] decryptByPrivateKey(byte[] data, byte[] privateKey, String
            rsaTransformation) throws Exception {
        // 取得私钥

        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(privateKey);

        // A new key and Cipher are built on each call; the caller picks the transformation, which
        // must match the one used to encrypt.
        KeyFactory keyFactory = KeyFactory.getInstance(RSA);

        // 生成私钥
        PrivateKey priK = keyFactory.generatePrivate(pkcs8KeySpec);

        // 对加密数据解密
        Cipher cipher = Cipher.getInstance(rsaTransformation);

        cipher.init(Cipher.DECRYPT_MODE, priK);

        // doFinal handles exactly one block; ciphertext longer than the key's modulus fails here,
        // which is why the segmented overload exists.
        return cipher.doFinal(data);

    }


    /**
     * Reverses the segmented encryption: with an empty separator the whole input is one block,
     * otherwise each stretch between separators is decrypted and the plaintexts are joined in
     * order.
     */
    public static byte[] decryptByPrivateKey(byte[] data, byte[] privateKey, byte[] part, String
            rsaTransformation) throws Exception {

        byte[] temp;

        // 如果分割规则为空，则不需要分割
        if (part.length <= 0) {

            temp = decryptByPrivateKey(data, privateKey, rsaTransformation);

        } else {

            int data_len = data.length;

            // k marks where the current ciphertext segment starts.
            int k = 0;

            List<Byte> list = new ArrayList<Byte>(1024);

            for (int i = 0; i < data_len; i++) {

                byte b_temp = data[i];

                boolean need = false;

                // The last byte closes the final segment data[k..end]; this check runs before the
                // separator test, so the last byte is never tested as the start of a separator.
                if (i == data_len - 1) {

                    // 分割最后一段

                    byte[] part_data = new byte[data_len - k];

                    System.arraycopy(data, k, part_data, 0, part_data.length);

                    byte[] arrayOfByte1 = decryptByPrivateKey(part_data, privateKey,
                            rsaTransformation);

                    for (byte element : arrayOfByte1) {
                        list.add(element);
                    }

                    // Pushes i past the end of the data so the loop stops after the final segment.
                    k = i + part.length;

                    i = k - 1;

                    continue;

                }


                if (b_temp == part[0]) {

                    if (part.length > 1) {

                        // A multi-byte separator counts only if at least one byte follows it in
                        // the data.
                        if ((i + part.length) < data_len) {


                            for (int j = 1; j < part.length; j++) {

                                byte b_temp1 = part[j];


                                // Compares the rest of the separator byte by byte; the first
                                // mismatch stops the check and leaves need false.
                                if (b_temp1 == data[i + j]) {

                                    if (j == (part.length - 1)) {

                                        need = true;

                                    }

                                } else {

                                    break;

                                }

                            }

                        } else {


                            need = false;

                        }

                    } else {


                        // With a one-byte separator, every occurrence of that byte splits the
                        // data.
                        need = true;

                    }

                }

                // Example with "#PART#" (6 bytes) between two 256-byte blocks: the match is found
                // at i=256, data[0..256) is decrypted, k becomes 262 and i is set to 261 so the
                // loop resumes at 262.
                if (need) {

                    // 开始分割找到的段落

                    byte[] part_data = new byte[i - k];

                    System.arraycopy(data, k, part_data, 0, part_data.length);

                    byte[] arrayOfByte1 = decryptByPrivateKey(part_data, privateKey,
                            rsaTransformation);

                    for (byte element : arrayOfByte1) {
                        list.add(element);
                    }

                    k = i + part.length;

                    i = k - 1;

                }

            }

            // Unboxes the collected bytes into the returned array, keeping segment order.
            temp = new byte[list.size()];

            int ix2 = 0;

            for (Byte element : list) {
                temp[ix2] = element;
                ix2++;
            }

        }

        return temp;
    }

    /**
     * @Discription: 公钥解密
     */
    public static byte[] decryptByPublicKey(byte[] data, byte[] publicKey) throws
            Exception {


        // Decrypts one block with the public key; unlike the private-key variant, the
        // transformation is fixed to ECB_PKCS1_PADDING.
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(publicKey);

        KeyFactory keyFactory = KeyFactory.getInstance(RSA);

        // 生成公钥
        PublicKey pubK = keyFactory.generatePublic(x509KeySpec);

        // 数据解密
        Cipher cipher = Cipher.getInstance(ECB_PKCS1_PADDING);

        cipher.init(Cipher.DECRYPT_MODE, pubK);

        return cipher.doFinal(data);

    }

    /**
     * Same separator scan as the private-key overload, but each segment goes to the single-block
     * public-key decrypt, so PKCS#1 padding is always used.
     */
    public static byte[] decryptByPublicKey(byte[] data, byte[] publicKey, byte[] part) throws
            Exception {

        byte[] temp;

        // 如果分割规则为空，则不需要分割
        if (part.length <= 0) {

            temp = decryptByPublicKey(data, publicKey);

        } else {

            int data_len = data.length;

            int k = 0;

            List<Byte> list = new ArrayList<Byte>(1024);

            for (int i = 0; i < data_len; i++) {

                byte b_temp = data[i];

                boolean need = false;

                // The tail from k through the last byte is decrypted as the final segment, then i
                // is pushed past the end.
                if (i == data_len - 1) {

                    // 分割最后一段

                    byte[] part_data = new byte[data_len - k];

                    System.arraycopy(data, k, part_data, 0, part_data.length);

                    byte[] arrayOfByte1 = decryptByPublicKey(part_data, publicKey);

                    for (byte element : arrayOfByte1) {
                        list.add(element);
                    }

                    k = i + part.length;

                    i = k - 1;

                    continue;

                }


                if (b_temp == part[0]) {

                    if (part.length > 1) {

                        if ((i + part.length) < data_len) {


                            for (int j = 1; j < part.length; j++) {

                                byte b_temp1 = part[j];


                                if (b_temp1 == data[i + j]) {

                                    if (j == (part.length - 1)) {

                                        need = true;

                                    }

                                } else {

                                    break;

                                }

                            }

                        } else {


                            need = false;

                        }

                    } else {


                        need = true;

                    }

                }

                // After a match the next segment starts just past the separator, at i +
                // part.length.
                if (need) {

                    // 开始分割找到的段落

                    byte[] part_data = new byte[i - k];

                    System.arraycopy(data, k, part_data, 0, part_data.length);

                    byte[] arrayOfByte1 = decryptByPublicKey(part_data, publicKey);

                    for (byte element : arrayOfByte1) {
                        list.add(element);
                    }

                    k = i + part.length;

                    i = k - 1;

                }

            }

            temp = new byte[list.size()];

            int ix2 = 0;

            for (Byte element : list) {
                temp[ix2] = element;
                ix2++;
            }

        }

        return temp;

    }


    /**
     * 用私钥加密
     *
     * @param data       待加密数据
     * @param privateKey 私钥
     */
    public static byte[] encryptByPrivateKey(byte[] data, byte[] privateKey) throws Exception {
        // 取得私钥

        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(privateKey);

        // Encrypts one block with the private key and fixed PKCS#1 padding; the result is meant
        // for decryptByPublicKey.
        KeyFactory keyFactory = KeyFactory.getInstance(RSA);

        // 生成私钥
        PrivateKey priK = keyFactory.generatePrivate(pkcs8KeySpec);

        // 对数据加密
        Cipher cipher = Cipher.getInstance(ECB_PKCS1_PADDING);


        cipher.init(Cipher.ENCRYPT_MODE, priK);

        return cipher.doFinal(data);

    }


    /**
     * 用私钥分段加密
     *
     * @param data       待加密数据
     * @param privateKey 私钥
     * @param bytes      每次最多加密的数据长度
     * @param part       分割标识,用于加密大于bytes长度的字节数组
     */
    public static byte[] encryptByPrivateKey(byte[] data, byte[] privateKey, int bytes, byte[]
            part) throws Exception {

        //如果加密的数据长度小于1页，则执行普通加密，否则分段加密

        int data_len = data.length;

        byte[] temp;

        // Input that fits in one block is encrypted with no separator, so the output is a single
        // ciphertext that the decrypt side reads as one segment.
        if (data_len <= bytes) {

            temp = encryptByPrivateKey(data, privateKey);


        } else {

            List<Byte> list = new ArrayList<Byte>(2048);

            byte[] src_bytes = new byte[bytes];

            int k = 0;

            int now_len = 0;

            // 已加密的段数
            int step = 0;

            // Example: 500 bytes with bytes=245 give blocks of 245, 245 and 10; the output is c1,
            // separator, c2, separator, c3, which is 3×256+2×6=780 bytes with a 2048-bit key and
            // "#PART#".
            for (int i = 0; i < data_len; i++) {
                src_bytes[k] = data[i];
                k++;
                now_len++;
                if (now_len == bytes || i == (data_len - 1)) {
                    //分段加密

                    step++;

                    // The separator goes before every block except the first, so it only sits
                    // between ciphertexts, as the decrypt scan expects.
                    if (step != 1) {
                        //不是第一次分段加密，需要加入分割标识
                        for (byte element : part) {
                            list.add(element);
                        }
                    }

                    byte[] small_bytes = encryptByPrivateKey(src_bytes, privateKey);

                    for (byte element : small_bytes) {
                        list.add(element);
                    }

                    // After the last block the buffer is released because the loop is about to
                    // end.
                    if (i == (data_len - 1)) {

                        src_bytes = null;

                        k = 0;

                    } else {

                        // 初始化src_bytes
                        // 计算src_bytes的长度

                        int left_len = data_len - i - 1;

                        // The next buffer is cut to the remaining length, so the final block holds
                        // only real data instead of trailing zeros from a full-size array.
                        int src_bytes_len = Math.min(bytes, left_len);

                        src_bytes = new byte[src_bytes_len];

                        now_len = 0;

                        k = 0;

                    }

                }


            }

            temp = new byte[list.size()];

            k = 0;

            for (Byte element : list) {
                temp[k] = element;
                k++;
            }

        }

        return temp;


    }

    /**
     * @param data         待加密数据
     * @param publicKey    公钥数据
     * @param bytes        每次最多加密的数据长度
     * @param part         分割标识,用于加密大于bytes长度的字节数组
     * @param rsaPaddingId 填充方式
     */
    public static byte[] encryptByPublicKey(byte[] data, byte[] publicKey, int bytes, byte[]
            part, String rsaPaddingId) throws Exception {

        // Same chunking as the private-key version, but the caller's transformation is passed to
        // every block.
        int data_len = data.length;

        byte[] result;

        // bytes must not exceed the padding's per-block limit for the key (245 for PKCS#1 with
        // 2048 bits), otherwise doFinal rejects the block.
        if (data_len <= bytes) {
            result = encryptByPublicKey(data, publicKey, rsaPaddingId);
        } else {

            List<Byte> list = new ArrayList<Byte>(2048);

            byte[] src_bytes = new byte[bytes];

            int k = 0;

            int now_len = 0;

            // 已加密的段数
            int step = 0;

            for (int i = 0; i < data_len; i++) {
                src_bytes[k] = data[i];
                k++;
                now_len++;

                if (now_len == bytes || i == (data_len - 1)) {

                    step++;

                    // Separator placement matches the decrypt scan, which expects it between
                    // blocks only.
                    if (step != 1) {
                        //不是第一次分段加密，需要加入分割标识
                        for (byte element : part) {
                            list.add(element);
                        }
                    }

                    byte[] small_bytes = encryptByPublicKey(src_bytes, publicKey, rsaPaddingId);

                    for (byte element : small_bytes) {
                        list.add(element);
                    }

                    if (i == (data_len - 1)) {

                        src_bytes = null;

                        k = 0;

                    } else {

                        // 初始化src_bytes
                        // 计算src_bytes的长度

                        int left_len = data_len - i - 1;

                        int src_bytes_len = Math.min(bytes, left_len);

                        src_bytes = new byte[src_bytes_len];

                        now_len = 0;

                        k = 0;

                    }

                }


            }

            result = new byte[list.size()];

            k = 0;

            for (Byte element : list) {
                result[k] = element;
                k++;
            }

        }

        return result;

    }


    /**
     * @Discription: 公钥加密
     */
    public static byte[] encryptByPublicKey(byte[] data, byte[] publicKey, String rsaPaddingId)
            throws Exception {


        // The public key is read from X.509 encoded bytes, the counterpart of the PKCS#8
        // private-key form.
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(publicKey);

        KeyFactory keyFactory = KeyFactory.getInstance(RSA);

        // 生成公钥
        PublicKey pubK = keyFactory.generatePublic(x509KeySpec);

        // 数据加密

        Cipher cipher = Cipher.getInstance(rsaPaddingId);

        // Output pairs with decryptByPrivateKey, which must be given the same transformation.
        cipher.init(Cipher.ENCRYPT_MODE, pubK);

        return cipher.doFinal(data);

    }

    /**
     * @param versionName 	 版本号
     * @return				 返回对应的密钥信息
     */
    public static RSAPublicKeyDto generateKeyPair(String versionName){
        // Only the major version prefix matters: "1." names and any unmatched name map to the
        // "1.1.0" entry, "2." names to "2.0.0"; for example "1.5.1" returns the "1.1.0" entry, not
        // its own.
        RSAPublicKeyDto rsaPublicKeyDto = null;
        // A null versionName throws NullPointerException here.
        if(versionName.startsWith("1.")) {
            rsaPublicKeyDto = versionKeyPairMap.get("1.1.0");
        }else if(versionName.startsWith("2.")) {
            rsaPublicKeyDto = versionKeyPairMap.get("2.0.0");
        }else {
            rsaPublicKeyDto = versionKeyPairMap.get("1.1.0");
        }
        // Returns the same object stored in the table, not a copy.
        return rsaPublicKeyDto;
    }

}
