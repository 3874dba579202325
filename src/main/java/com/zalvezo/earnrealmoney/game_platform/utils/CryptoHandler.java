/*
 * Encrypts and decrypts strings with AES, using the bytes of CONSTANTS.CSK as the key.
 * getEncrypted turns the string's platform-default bytes into ciphertext and then Base64 text
 * without line breaks. getDecrypted decodes Base64, decrypts and rebuilds the string, reversing
 * those steps.
 */
package com.zalvezo.earnrealmoney.game_platform.utils;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoHandler {
    private static final String ALGORITHM = "AES";
    /**
     * Read only once, when the class first loads, so assigning CONSTANTS.CSK afterwards does not
     * change this key. AES accepts only 16, 24 or 32 key bytes; any other length makes cipher init
     * fail.
     */
    private static final byte[] KEY = CONSTANTS.CSK.getBytes();


    public String getEncrypted(String data) {
        if (data == null) {
            return null;
        }
        Key dynamicKey = getKey();

        try {
            final Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, dynamicKey);
            byte[] encrypted = cipher.doFinal(data.getBytes());
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            // Encryption failures surface as IllegalArgumentException. getDecrypted instead
            // returns null for any failure, such as bad Base64 or a wrong key.
            throw new IllegalArgumentException("Failed to encrypt data");
        }
    }

    public String getDecrypted(String encryptedData) {
        if (encryptedData == null) {
            return null;
        }
        Key key = getKey();

        try {
            final Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] decodedValue = Base64.decode(encryptedData, Base64.DEFAULT);
            byte[] decryptedVal = cipher.doFinal(decodedValue);
            return new String(decryptedVal);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static Key getKey() {
        return new SecretKeySpec(KEY, ALGORITHM);
    }
}
