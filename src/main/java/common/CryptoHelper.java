package common;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding text encryption shared with the web service: the key bytes derived from the
 * key text serve as both the AES key and the IV, and the cipher text travels as Base64.
 */
public class CryptoHelper {

    /** The key text's UTF-8 bytes, cut or zero-padded to the 16 bytes of an AES-128 key. */
    public static byte[] getKeyBytes(String key) {
        // Example: key text of 20 UTF-8 bytes keeps its first 16 bytes, and key text of 10 bytes
        // gets 6 trailing zero bytes. A cut can fall inside a multi-byte character.
        byte[] keyBytes = new byte[16];
        byte[] given = key.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(given, 0, keyBytes, 0, Math.min(given.length, keyBytes.length));
        return keyBytes;
    }

    public static String encrypt(String text, String key) throws Exception {
        // NO_WRAP keeps the Base64 on one line, with no newline inside a form field.
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decrypt(String text, String key) throws Exception {
        // Input that is not valid Base64 throws IllegalArgumentException. A wrong key or bad
        // padding throws from doFinal.
        return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(text, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] keyBytes = getKeyBytes(key);
        // A new Cipher is made on every call because Cipher instances are not thread-safe.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The same 16 bytes serve as key and IV, so the same text and key always give the same
        // cipher text.
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
        return cipher;
    }
}
