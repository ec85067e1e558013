/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding. The key is the SHA-256
 * hash of the caller's key string, so any key string gives a 32-byte AES key. encrypt draws a
 * fresh 16-byte IV on each call, puts it in front of the cipher text and returns the whole as
 * URL-safe Base64 without padding. decrypt splits the decoded bytes back into IV and body. encode
 * wraps encrypt and returns null where encrypt would throw.
 */
package com.velridor.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Request/response cipher: AES-CBC under SHA-256(key), random IV in front, URL-safe Base64 text. */
public class CouponCodeEncoder {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final SecretKeySpec key;

    public CouponCodeEncoder(String key) {
        try {
            // A null key string throws inside the try and comes out as IllegalStateException.
            this.key = new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.getBytes(UTF8)), "AES");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String encrypt(String text) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] body = c.doFinal(text.getBytes(UTF8));
            // Layout is IV in bytes 0–15, then the body. For example, 5 bytes of text pad to a
            // 16-byte body, giving 32 bytes in all and 43 Base64 characters.
            byte[] all = Arrays.copyOf(iv, 16 + body.length);
            System.arraycopy(body, 0, all, 16, body.length);
            return Base64.getUrlEncoder().withoutPadding().encodeToString(all);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers "" for empty text and null when the text is not this key's cipher text. */
    public String decrypt(String text) {
        // A null or empty text is returned as it came in, without decryption.
        if (text == null || text.length() == 0) return text;
        try {
            // Bad Base64, fewer than 16 decoded bytes, or a padding failure from a wrong key all
            // throw, and the catch turns them into null.
            byte[] all = Base64.getUrlDecoder().decode(text.trim());
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(all, 0, 16));
            return new String(c.doFinal(all, 16, all.length - 16), UTF8);
        } catch (Exception e) {
            return null;
        }
    }

    public String encode(String text) {
        try {
            return encrypt(text);
        } catch (Exception e) {
            return null;
        }
    }
}
