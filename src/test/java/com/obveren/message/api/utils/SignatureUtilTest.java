/*
 * Pins SignatureUtil to one known lowercase hex digest for fixed inputs, so changing the content
 * order, separators, encoding or hex format breaks it.
 */
package com.obveren.message.api.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SignatureUtilTest {

    @Test
    public void signatureIsLowercaseHexHmacSha256() throws Exception {
        assertEquals("0d2e13e64e694ee90b8655c8406685c8eb5ae4d453d2b150f4fa1a721c8653ef",
                SignatureUtil.signature("app-1", "secret", "1700000000000", "0.5", "/api/notify"));
    }
}
