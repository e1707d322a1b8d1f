/*
 * Wraps AES/CBC/PKCS5Padding encryption and decryption of strings, packing a 16-byte IV in front
 * of the ciphertext and Base64-encoding the pair. encrypt builds the IV from the hex text of 8
 * random bytes, so those 16 ASCII characters are the IV bytes, and decrypt reads the first 16
 * decoded bytes back as the IV. Both methods catch every Throwable and return an AesResult instead
 * of throwing, and toString exposes only the stored value.
 */
package app.ads;

import android.util.Base64;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesResult {
    /**
     * Upper-case lookup table indexed by a 4-bit nibble value from 0 to 15.
     */
    public static final char[] hexDigits = "0123456789ABCDEF".toCharArray();

    public String value;

    /**
     * Only value is kept; hex and error are accepted but not stored, so a failed call yields an
     * object whose value, and so toString, is null.
     */
    public AesResult(@Nullable String hex, @Nullable String value, @Nullable String error) {
        this.value = value;
    }

    /**
     * Each byte becomes two characters, high nibble first, so the output is twice the input
     * length; for example 0xA7 masks to 167, 167>>>4 is 10 giving 'A' and 167&0x0F is 7 giving
     * '7'.
     */
    public static String toHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking turns a signed byte such as -89 into 167, so the shift below can never
            // produce a negative index.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexDigits[v >>> 4];
            hexChars[j * 2 + 1] = hexDigits[v & 0x0F];
        }
        return new String(hexChars);
    }
    /**
     * Expects Base64 of 16 IV bytes followed by ciphertext; the key is the UTF-8 bytes of secret,
     * which must come to 16, 24 or 32 bytes or cipher init throws and the result carries a null
     * value.
     */
    public static AesResult decrypt(String secret, String encrypted) {
        try {
            byte[] cipherDataBytes = Base64.decode(encrypted, Base64.DEFAULT);
            // Fewer than 16 decoded bytes makes this constructor throw, which the catch below
            // turns into a null-valued result.
            IvParameterSpec iv = new IvParameterSpec(cipherDataBytes, 0, 16);
            SecretKeySpec key = new SecretKeySpec(secret.getBytes("UTF-8"), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, iv);

            // The plaintext bytes are turned into text with the platform default charset, not an
            // explicit UTF-8.
            String result = new String(
                    cipher.doFinal(cipherDataBytes, 16, cipherDataBytes.length - 16));

            return new AesResult(toHex(iv.getIV()), result, null);
        } catch (Throwable th) {
            return new AesResult(null, null, th.getMessage());
        }
    }
    /**
     * The length check counts characters, so a 16-character secret containing multi-byte UTF-8
     * characters passes here but fails later at cipher init.
     */
    public static AesResult encrypt(String secret, String value) {
        String hex = null;
        try {
            if (secret.length() != 16 && secret.length() != 24 && secret.length() != 32) {
                throw new Exception("Secret key's length must be 128, 192 or 256 bits");
            }

            SecureRandom random = new SecureRandom();
            // 8 random bytes hex-encode to 16 ASCII characters, which is exactly the 16-byte IV
            // that AES-CBC requires.
            byte[] bytes = new byte[8];
            random.nextBytes(bytes);
            hex = toHex(bytes);

            byte[] ivBytes = hex.getBytes("UTF-8");
            IvParameterSpec iv = new IvParameterSpec(ivBytes);
            SecretKeySpec secretKey = new SecretKeySpec(secret.getBytes("UTF-8"), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);

            byte[] dataBytes = cipher.doFinal(value.getBytes("UTF-8"));

            // The layout mirrors what decrypt expects: 16 IV bytes, then the padded ciphertext,
            // whose length is a multiple of 16.
            ByteBuffer buffer = ByteBuffer.allocate(ivBytes.length + dataBytes.length);
            buffer.put(ivBytes);
            buffer.put(dataBytes);

            // Base64.DEFAULT inserts line breaks into long output.
            String resultValue = Base64.encodeToString(buffer.array(), Base64.DEFAULT);

            return new AesResult(hex, resultValue, null);
        } catch (Throwable th) {
            return new AesResult(hex, null, th.getMessage());
        }
    }

    @Override
    public String toString() {
        return value;
    }
}
