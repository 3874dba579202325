/*
 * Encrypts and decrypts strings with AES, using a key built from the bytes of a shared constant
 * and carrying ciphertext as Base64 text. Each call builds a fresh key spec through getKey and a
 * fresh Cipher, so instances hold no state between calls. Encryption reports failure by throwing,
 * while decryption returns null.
 */
package com.zalvezo.earnrealmoney.a.gdpr;

import android.util.Base64;

import com.zalvezo.earnrealmoney.CONSTANTS;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoHandler {
    private static final String ALGORITHM = "AES";
    private static final byte[] KEY = CONSTANTS.CSK.getBytes();

    public String getEncrypted(String data) {
        if (data == null) return null;
        Key key = getKey();
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // The ciphertext is Base64 encoded without line breaks, so the result stays on one
            // line of text.
            return Base64.encodeToString(cipher.doFinal(data.getBytes()), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException("Failed to encrypt data");
        }
    }

    public String getDecrypted(String data) {
        if (data == null) return null;
        Key key = getKey();
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, key);
            // Decoding with default flags also accepts the unwrapped output of getEncrypted.
            byte[] decodedData = Base64.decode(data, Base64.DEFAULT);
            decodedData = cipher.doFinal(decodedData);
            return new String(decodedData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    static Key getKey() {
        return new SecretKeySpec(KEY, ALGORITHM);
    }
}
