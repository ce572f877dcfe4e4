/*
 * Hashes the key string's UTF-8 bytes with SHA-256 and keeps the first 16 bytes as the key. It
 * then decodes the Base64 text, decrypts it and strips the padding in doFinal. A wrong key or
 * damaged text normally throws BadPaddingException, which passes to the caller.
 */
package com.exlusoft.otoreport.library;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the texts that the server sends encrypted: Base64 of AES/ECB/PKCS5Padding, the AES-128
 * key being the first 16 bytes of SHA-256 of the key string.
 */
public class Decryptor {

    public byte[] decrypt(String text, String key) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(hash, 16), "AES"));
        return cipher.doFinal(Base64.decode(text, Base64.DEFAULT));
    }
}
