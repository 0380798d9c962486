/* Stand-in for the kluas_update library (apache.rio.kluas_update, the maker's private update
 * library, not served by any registry here): AES encryption of a request body with javax.crypto. */
package apache.rio.kluas_update;

import android.util.Base64;

import apache.rio.kluas_update.utils.Lg;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESEncrypUtil {

    /**
     * AES/ECB/PKCS5Padding with the UTF-8 bytes of key (16, 24 or 32 bytes), Base64 without line
     * breaks. Returns null when the key is not a valid AES key or encryption fails.
     */
    public static String Encrypt(String content, String key) {
        if (content == null || key == null) {
            return null;
        }
        byte[] raw = key.getBytes(StandardCharsets.UTF_8);
        if (raw.length != 16 && raw.length != 24 && raw.length != 32) {
            Lg.e("AES key must be 16, 24 or 32 bytes");
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(raw, "AES"));
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            Lg.e("AES encrypt failed: " + e.getMessage());
            return null;
        }
    }
}
