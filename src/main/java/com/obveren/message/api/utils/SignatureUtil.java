/*
 * Computes the HMAC-SHA256 signature that buildWithSign places in the mpSignature query parameter
 * and on the message, keyed by the app key.
 */
package com.obveren.message.api.utils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

/**
 * 签名工具
 */
public class SignatureUtil {

    /**
     * 签名算法
     */
    private static final String ALGORITHM = "HmacSHA256";

    /**
     * 以appKey为密钥，对 appId&timestamp&random&path 计算HmacSHA256签名
     *
     * @return 小写十六进制签名
     */
    public static String signature(String appId, String appKey, String timestamp, String random, String path)
            throws NoSuchAlgorithmException, InvalidKeyException {
        // A fresh Mac per call, so concurrent callers never share one instance's state.
        final Mac mac = Mac.getInstance(ALGORITHM);
        mac.init(new SecretKeySpec(appKey.getBytes(StandardCharsets.UTF_8), ALGORITHM));
        final String content = appId + "&" + timestamp + "&" + random + "&" + path;
        final StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(content.getBytes(StandardCharsets.UTF_8))) {
            // %02x prints each byte as two unsigned hex digits, negatives included (byte -1 gives
            // ff), so the 32-byte digest always becomes 64 characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
